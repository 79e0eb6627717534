(ns com.cysavex.request-builder.core-test
  (:require [clojure.test :refer :all]
            [cheshire.core :refer [parse-string generate-string]])
  (:import (com.cysavex.request_builder SearchRequestBuilderImpl ParseException)))

(def builder (SearchRequestBuilderImpl.))

(def cols [{:field "f_name" :name "name" :type "STRING"}
           {:field "f_price" :name "price" :type "DECIMAL"}
           {:field "f_date" :name "sold on" :type "DATE"}
           {:field "f_time" :name "time" :type "TIME"}
           {:field "f_ok" :name "ok" :type "BOOLEAN"}])

(def cols-json (generate-string cols))

(defn- json [x] (parse-string x true))

(deftest get-query-plain-table
  (let [q (json (.getQuery builder cols-json
                           (generate-string {:shows [{:field "f_name" :settings {:sort {:direction "DESC" :priority 1}}}
                                                     {:field "f_price"}]})))]
    (is (= ["f_name" "f_price"] (:_source q)))
    (is (= {:f_price {:sum {:field "f_price"}}} (:aggs q)))
    (is (= [{:f_name.sort {:order "desc" :mode "max"}}] (:sort q)))))

(def filters-json (generate-string [{:field "f_name" :listMode true :list [{:key "apple"} {:key "pear"}]}
                                    {:field "f_price"} {:field "f_date"} {:field "f_time"} {:field "f_ok"}]))

(defn- to-es [s] (json (.toESBoolQuery builder s cols-json filters-json)))

(defn- nested [field x]
  {:nested {:path "tuples" :filter {:bool {:must [{:term {:tuples.field_name_raw field}} x]}}}})

(deftest to-es-bool-query-in-and-not-in
  (is (= {:query (nested "f_name" {:terms {:tuples.str_value_raw ["a" "b"]}})}
         (to-es "name IN ('a','b')")))
  (is (= {:query {:bool {:must_not (nested "f_name" {:terms {:tuples.str_value_raw ["a" "b"]}})}}}
         (to-es "name NOT IN ('a','b')"))))

(defn- get-query [params] (json (.getQuery builder cols-json (generate-string params))))

(deftest get-query-drilled-down-row
  (let [params {:shows [{:field "f_price" :op "SUM"}]
                :aggs [{:field "f_name" :op "VALUE"} {:field "f_date" :op "MONTH"}]
                :limit {:aggData 10}}
        q (get-query (assoc params :row {:__treeLevel 0 :VALUE_f_name "apple"}))
        last-level (get-query (assoc params :row {:__treeLevel 1 :VALUE_f_name "apple" :MONTH_f_date 1577836800000}))]
    (is (= [{:term {:f_name "apple"}}] (get-in q [:query :bool :filter :bool :must])))
    (is (= {:meta {:key "MONTH_f_date"} :date_histogram {:field "f_date" :interval "month"}
            :aggs {:SUM_f_price {:sum {:field "f_price"}}}}
           (get-in q [:aggs :agg_row])))
    (is (= {:SUM_f_price {:sum {:field "f_price"}}} (dissoc (:aggs q) :agg_row)))
    (is (= [{:term {:f_name "apple"}} {:range {:f_date {:gte 1577836800000 :lte 1580515200000}}}]
           (get-in last-level [:query :bool :filter :bool :must])))
    (is (nil? (:aggs last-level)))))
