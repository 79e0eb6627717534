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
