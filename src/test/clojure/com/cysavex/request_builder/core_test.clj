;; Tests that drive SearchRequestBuilderImpl through its Java methods, passing JSON strings made by
;; cheshire and parsing each JSON result back into keyword maps. Those maps are compared with
;; hand-written Elasticsearch query bodies or where-clause strings. The shared fixtures `cols` and
;; `filters` describe five columns, one per type, and their filter state. Coverage runs from table
;; and pivot queries, through filter and aggregation queries and parsing of the where-clause
;; language, to autocomplete and the fromFilters/toFilters round trip. Bad input surfaces as
;; ParseException.
(ns com.cysavex.request-builder.core-test
  (:require [clojure.test :refer :all]
            [cheshire.core :refer [parse-string generate-string]]
            [clj-time.core :as t]
            [clj-time.coerce :as c])
  (:import (com.cysavex.request_builder SearchRequestBuilderImpl ParseException)))

;; Each job is called through SearchRequestBuilderImpl with JSON strings, as a Java caller does.

(def builder (SearchRequestBuilderImpl.))

;; Column definitions: `:name` is what where-clause text refers to and `:field` is the index field
;; queries use. "sold on" contains a space, so expressions must double-quote it. Only f_name
;; carries searchType settings, which makes it the one searchable column.
(def cols [{:field "f_name" :name "name" :type "STRING" :settings {:searchType "EDGE"}}
           {:field "f_price" :name "price" :type "DECIMAL"}
           {:field "f_date" :name "sold on" :type "DATE"}
           {:field "f_time" :name "time" :type "TIME"}
           {:field "f_ok" :name "ok" :type "BOOLEAN"}])

(def cols-json (generate-string cols))

;; Current filter state sent as filters-json to toESBoolQuery, autocomplete and toFilters; the
;; f_name list keys supply the value suggestions checked in the autocomplete test.
(def filters [{:field "f_name" :listMode true :list [{:key "apple"} {:key "pear"} {:key "banana"}]}
              {:field "f_price" :min 0 :max 100 :value1 0 :value2 100}
              {:field "f_date"} {:field "f_time"} {:field "f_ok"}])

(def filters-json (generate-string filters))

;; The `true` argument keywordizes keys, so dotted keys such as f_name.sort become keywords like
;; :f_name.sort in the expected maps.
(defn- json [x] (parse-string x true))

(defn- get-query [params] (json (.getQuery builder cols-json (generate-string params))))

(defn- filters-query [params] (json (.getFiltersQuery builder cols-json (generate-string params))))

(defn- to-es [s] (json (.toESBoolQuery builder s cols-json filters-json)))

;; idx is the cursor position within s; the tests put it at the end of the typed text, for example
;; 2 for "pr". It is cast to int for the Java int parameter.
(defn- auto-complete [s idx] (json (.getAutoCompleteList builder s (int idx) cols-json filters-json)))

;; Expected shape of one where-clause condition: a nested query over "tuples" that must match the
;; column's field in tuples.field_name_raw and also the value clause x.
(defn- nested [field x]
  {:nested {:path "tuples" :filter {:bool {:must [{:term {:tuples.field_name_raw field}} x]}}}})

(defn- must-filters [q] (get-in q [:query :bool :filter :bool :must]))

;; Metric aggregation for op SUM on f_price, keyed SUM_f_price; it is expected at every aggregation
;; level of a grouped query.
(def sum-price {:SUM_f_price {:sum {:field "f_price"}}})

;; Without an op, the DECIMAL column gets a sum aggregation keyed by its bare field name. A DESC
;; sort becomes an order on the f_name.sort subfield with mode max.
(deftest get-query-plain-table
  (let [q (get-query {:shows [{:field "f_name" :settings {:sort {:direction "DESC" :priority 1}}}
                              {:field "f_price"}]})]
    (is (= ["f_name" "f_price"] (:_source q)))
    (is (= {:f_price {:sum {:field "f_price"}}} (:aggs q)))
    (is (= [{:f_name.sort {:order "desc" :mode "max"}}] (:sort q)))))

;; Rows group by name (agg_row) with year buckets nested as agg_col, and the pivot side mirrors
;; this with agg_row nested under agg_col. Each level repeats the SUM metric. aggData 5 becomes the
;; terms size, and missing names fall into a fixed placeholder key.
(deftest get-query-row-and-pivot-aggs
  (let [q (get-query {:shows [{:field "f_price" :op "SUM"}]
                      :aggs [{:field "f_name" :op "VALUE"}]
                      :pivot [{:field "f_date" :op "YEAR"}]
                      :limit {:aggData 5 :pivotData 3}})
        year {:meta {:key "YEAR_f_date"} :date_histogram {:field "f_date" :interval "year"}}
        by-name {:meta {:key "VALUE_f_name"}
                 :terms {:field "f_name" :size 5 :collect_mode "breadth_first" :missing "-9223372036854774784"}}]
    (is (= (merge by-name {:aggs (merge sum-price {:agg_col (assoc year :aggs sum-price)})})
           (get-in q [:aggs :agg_row])))
    (is (= (merge year {:aggs (merge sum-price {:agg_row (assoc by-name :aggs sum-price)})})
           (get-in q [:aggs :agg_col])))
    (is (= (:SUM_f_price sum-price) (get-in q [:aggs :SUM_f_price])))
    ;; An empty aggKeyPath orders row buckets by document count. A path ["2020"] orders by the
    ;; metric under that pivot bucket, written as agg_col.2020>SUM_f_price.
    (testing "a count sort below a pivot key orders by the field under that key"
      (let [sort-by-count (fn [path] {:sort {:type "BY_VALUE" :isCount true :aggKeyPath path
                                             :field "SUM_f_price" :direction "DESC"}})
            order (fn [path] (get-in (get-query {:shows [{:field "f_price" :op "SUM"}]
                                                 :aggs [{:field "f_name" :op "VALUE" :settings (sort-by-count path)}]
                                                 :pivot [{:field "f_date" :op "YEAR"}]})
                                     [:aggs :agg_row :terms :order]))]
        (is (= {:_count "desc"} (order [])))
        (is (= {:agg_col.2020>SUM_f_price "desc"} (order ["2020"])))))))

;; A row at __treeLevel 0 with name "apple" turns that level into a term filter and moves agg_row
;; down to the next grouping, the month histogram. At the last level, the month key 1577836800000
;; becomes a range up to 1580515200000, 2678400000 ms or 31 days later, and no aggs remain.
(deftest get-query-drilled-down-row
  (let [params {:shows [{:field "f_price" :op "SUM"}]
                :aggs [{:field "f_name" :op "VALUE"} {:field "f_date" :op "MONTH"}]
                :limit {:aggData 10}}
        q (get-query (assoc params :row {:__treeLevel 0 :VALUE_f_name "apple"}))
        last-level (get-query (assoc params :row {:__treeLevel 1 :VALUE_f_name "apple" :MONTH_f_date 1577836800000}))]
    (is (= [{:term {:f_name "apple"}}] (must-filters q)))
    (is (= {:meta {:key "MONTH_f_date"} :date_histogram {:field "f_date" :interval "month"} :aggs sum-price}
           (get-in q [:aggs :agg_row])))
    (is (= sum-price (dissoc (:aggs q) :agg_row)))
    (is (= [{:term {:f_name "apple"}} {:range {:f_date {:gte 1577836800000 :lte 1580515200000}}}]
           (must-filters last-level)))
    (is (nil? (:aggs last-level)))))

;; Advanced mode replaces both the filter list and the search text with the parsed
;; advancedFilterQuery, so only that clause and _source appear.
(deftest get-query-advanced-mode
  (let [q (get-query {:shows [{:field "f_name"}] :filters filters :search "ignored"
                      :advancedMode true :advancedFilterQuery "price > 5"})]
    (is (= {:query (nested "f_price" {:range {:tuples.double_value {:gt 5}}})
            :_source ["f_name"]}
           q))))

;; The selected list on f_name with a hidden nil key gives the term plus a double-negated missing
;; check. The f_price range 10..100 gives a range. f_time spans its whole min..max and the hidden
;; f_ok filter both add no clause. "Apple-pie" becomes a should multi_match and a boosted must.
;; That must holds one lowercased e_ngram term per hyphen-separated token.
(deftest get-filters-query-lists-ranges-and-search
  (let [q (filters-query {:filters [{:field "f_name" :selected true :and_or true :listMode true
                                     :list [{:key "apple" :selected true :show true} {:key nil :show false}]}
                                    {:field "f_price" :selected true :min 0 :max 100 :value1 10 :value2 100}
                                    {:field "f_time" :selected true :min 0 :max 100 :value1 0 :value2 100}
                                    {:field "f_ok" :hidden true :selected true :listMode true
                                     :list [{:key 1 :selected true :show true}]}]
                          :search "Apple-pie"})]
    (is (= [{:bool {:must [{:term {:f_name "apple"}}
                           {:bool {:must_not {:bool {:must_not {:exists {:field "f_name"}}}}}}]}}
            {:range {:f_price {:gte 10 :lte 100}}}]
           (must-filters q)))
    (is (= [{:multi_match {:query "Apple-pie" :operator "and" :lenient true :fields ["f_name"]}}]
           (get-in q [:query :bool :should])))
    (is (= [{:bool {:should [{:multi_match {:query "Apple-pie" :operator "and" :lenient true
                                            :fields ["f_name.default^20"]}}]
                    :must [{:dis_max {:queries [{:term {:f_name.e_ngram "apple"}}]}}
                           {:dis_max {:queries [{:term {:f_name.e_ngram "pie"}}]}}]}}]
           (get-in q [:query :bool :must])))))

;; With settings stripped, no column is searchable, so search text turns into match_none while the
;; range filter still applies.
(deftest get-filters-query-search-without-searchable-columns
  (let [q (json (.getFiltersQuery builder (generate-string (map #(dissoc % :settings) cols))
                                  (generate-string {:search "apple"
                                                    :filters [{:field "f_price" :selected true :min 0 :max 100
                                                               :value1 10 :value2 20}]})))]
    (is (= {:must {:match_none {}} :filter {:bool {:must [{:range {:f_price {:gte 10 :lte 20}}}]}}}
           (get-in q [:query :bool])))))

;; this_quarter is computed from the current clock, so only its shape is checked. It must start on
;; day 1 of January, April, July or October and end one day before three months later.
(deftest get-filters-query-fixed-date-agg-box-and-unselected
  (let [q (filters-query {:filters [{:field "f_date" :selected true :fixedDate "this_quarter"}]})
        {:keys [gte lte]} (get-in (first (must-filters q)) [:range :f_date])
        from (c/from-long gte)
        to (c/from-long lte)]
    (is (= 1 (t/day from)))
    (is (= 1 (mod (t/month from) 3)))
    (is (= (t/minus (t/plus from (t/months 3)) (t/days 1)) to))
    ;; An aggregation box value adds a term filter for that column.
    (is (= {:f_name "pear"} (:term (first (must-filters (filters-query {:aggs [{:field "f_name" :box "pear"}]}))))))
    ;; A filter that is not selected contributes nothing, so the whole result is an empty map.
    (is (= {} (filters-query {:filters [{:field "f_price" :selected false :min 0 :max 100 :value1 5 :value2 9}]})))))

;; Each filter-aggregation query keeps the active filters as must clauses and adds one aggregation
;; named fields_agg on the requested field.
(deftest filter-aggregation-queries
  (let [params (generate-string {:filters [{:field "f_price" :selected true :min 0 :max 100 :value1 10 :value2 20}]})
        price-range [{:range {:f_price {:gte 10 :lte 20}}}]]
    (testing "getFilterStatsQuery"
      (let [q (json (.getFilterStatsQuery builder cols-json params "f_price"))]
        (is (= price-range (must-filters q)))
        (is (= {:fields_agg {:stats {:field "f_price"}}} (:aggs q)))))
    (testing "getFilterCardinalityQuery"
      (let [q (json (.getFilterCardinalityQuery builder cols-json params "f_name"))]
        (is (= price-range (must-filters q)))
        (is (= {:fields_agg {:cardinality {:field "f_name" :precision_threshold 1000}}} (:aggs q)))))
    (testing "getFilterTermsQuery"
      ;; The size goes in as an Integer object to match the Java parameter. The "[Empty Value]"
      ;; search text asks for documents where the field does not exist instead of a text match.
      (let [q (json (.getFilterTermsQuery builder cols-json params "f_name" (Integer/valueOf 7) "ap"))
            empty-value (json (.getFilterTermsQuery builder cols-json "{}" "f_name" (Integer/valueOf 7) "[Empty Value]"))]
        (is (= (conj price-range {:multi_match {:fields ["f_name.default" "f_name.ngram" "f_name.e_ngram"]
                                                :query "ap" :operator "and"}})
               (must-filters q)))
        (is (= {:fields_agg {:terms {:field "f_name" :size 7 :missing -9223372036854774784}}} (:aggs q)))
        (is (= [{:exists {:field "f_name"}}] (get-in empty-value [:query :bool :must_not])))))))

;; AND binds tighter than OR. Each OR nests as a two-element should, and NOT or <> wraps a
;; must_not. Keywords are case-insensitive. IS TRUE and IS NOT FALSE both become a bool_value term
;; of 1, and a doubled quote in 'it''s' reads as one quote.
(deftest to-es-bool-query-clauses
  (is (= {:query {:bool {:should [{:bool {:should [{:bool {:must [(nested "f_price" {:range {:tuples.double_value {:gte -3 :lte 2.5}}})
                                                                 {:bool {:must_not (nested "f_ok" {:term {:tuples.bool_value 1}})}}]}}
                                                  {:bool {:must_not (nested "f_name" {:term {:tuples.str_value_raw "it's"}})}}]}}
                                  (nested "f_ok" {:term {:tuples.bool_value 1}})]}}}
         (to-es "price BETWEEN -3 AND 2.5 and not (ok IS TRUE) OR name <> 'it''s' OR ok is not false")))
  ;; IS NULL maps to missing and IS NOT NULL to exists, both on the nested value field; LIKE
  ;; becomes a multi_match over the two ngram subfields.
  (is (= {:query {:bool {:must [{:bool {:must [(nested "f_name" {:missing {:field "tuples.str_value_raw"}})
                                              (nested "f_ok" {:exists {:field "tuples.bool_value"}})]}}
                                (nested "f_name" {:multi_match {:query "ap" :operator "and" :lenient true
                                                                :fields ["tuples.str_value_e_ngram" "tuples.str_value_ngram"]}})]}}}
         (to-es "name IS NULL AND ok IS NOT NULL AND name LIKE 'ap'")))
  (is (= {:query (nested "f_ok" {:term {:tuples.str_value_raw ""}})} (to-es "ok = ''")))
  ;; A blank expression matches all documents.
  (is (= {:query {:match_all {}}} (to-es " "))))

(deftest to-es-bool-query-in-and-not-in
  (is (= {:query (nested "f_name" {:terms {:tuples.str_value_raw ["a" "b"]}})}
         (to-es "name IN ('a','b')")))
  (is (= {:query {:bool {:must_not (nested "f_name" {:terms {:tuples.str_value_raw ["a" "b"]}})}}}
         (to-es "name NOT IN ('a','b')"))))

;; Dates are read as UTC: '2020-01-05' gives 1578182400000, and 10:00 that day is 36000000 ms
;; later. A TIME value is milliseconds since midnight, so '10:00:00' is 36000000. Only the range
;; form adds format epoch_millis.
(deftest date-and-time-strings-become-epoch-millis
  (is (= {:query (nested "f_date" {:range {:tuples.date_value {:gte 1578182400000 :lte 1578218400000}}})}
         (to-es "\"sold on\" BETWEEN '2020-01-05' AND '2020-01-05 10:00:00'")))
  (is (= {:query (nested "f_time" {:range {:tuples.time_value {:lt 36000000 :format "epoch_millis"}}})}
         (to-es "time < '10:00:00'")))
  (is (= {:query (nested "f_date" {:terms {:tuples.date_value [1578182400000]}})}
         (to-es "\"sold on\" IN ('2020-01-05')")))
  (is (= {:query {:bool {:must_not (nested "f_time" {:terms {:tuples.time_value [36000000]}})}}}
         (to-es "time NOT IN ('10:00:00')")))
  ;; Dates in any other layout are rejected with an "Invalid format" ParseException.
  (is (thrown-with-msg? ParseException #"Invalid format" (to-es "\"sold on\" = '05.01.2020'"))))

;; Syntax errors and unknown column names raise ParseException, with the position given in the
;; message. toFilters and advanced-mode getQuery go through the same parser.
(deftest parse-errors
  (is (thrown-with-msg? ParseException #"line 1, column 9" (to-es "price = = 3")))
  (is (thrown-with-msg? ParseException #"Unknown column \"cost\" at line 1, column 13"
                        (to-es "price = 3 OR cost = 4")))
  (is (thrown? ParseException (.toFilters builder "name =" cols-json filters-json)))
  (is (thrown? ParseException (get-query {:advancedMode true :advancedFilterQuery "(price = 3"}))))

(deftest get-auto-complete-list
  (testing "column names"
    ;; At the start of the text, every column name is offered in cols order, with "sold on" quoted;
    ;; the text before the cursor filters them by prefix.
    (is (= ["name" "price" "\"sold on\"" "time" "ok"] (auto-complete "" 0)))
    (is (= ["price"] (auto-complete "pr" 2))))
  (testing "operators of the column's type"
    ;; After a column name, the operators for its type are offered; this is the DECIMAL set.
    (is (= ["=" "<>" "<" ">" "<=" ">=" "IN" "BETWEEN" "IS NULL" "IS NOT NULL"] (auto-complete "price " 6))))
  (testing "list values"
    (is (= ["'apple'" "'pear'" "'banana'"] (auto-complete "name = " 7)))
    (is (= ["'apple'"] (auto-complete "name = 'ap" 10)))
    ;; price has no value list in filters, so no values are offered.
    (is (= [] (auto-complete "price = -" 9))))
  (testing "AND and OR after a condition"
    (is (= ["AND" "OR"] (auto-complete "price = 3 " 10)))))

;; The f_date upper bound equals its max and the f_time lower bound equals its min, so each writes
;; only one comparison.
(def round-trip-filters
  [{:field "f_name" :listMode true :list [{:key "apple" :selected true :show true}
                                          {:key "it's" :selected true :show true}
                                          {:key "pear" :show true}]}
   {:field "f_price" :min 0 :max 100 :value1 10 :value2 50}
   {:field "f_date" :min 0 :max 1600000000000 :value1 1578182400000 :value2 1600000000000}
   {:field "f_time" :min 0 :max 86400000 :value1 0 :value2 36000000}])

;; Selected keys become IN, with quotes doubled. A range inside both limits becomes BETWEEN, and a
;; bound at its limit is dropped. Dates are written as 'yyyy-MM-dd HH:mm:ss' and times as
;; 'HH:mm:ss'.
(deftest from-filters-writes-where-clause
  (is (= (str "name IN ('apple','it''s') AND price BETWEEN 10 AND 50"
              " AND \"sold on\" >= '2020-01-05 00:00:00' AND time <= '10:00:00'")
         (.fromFilters builder cols-json (generate-string round-trip-filters))))
  ;; Selected keys become "=" terms. Hidden keys become NOT IN, and a hidden nil key becomes a null
  ;; check. All of them are ORed in one group per column, and for BOOLEAN key 1 reads as IS TRUE.
  (is (= (str "(name = 'apple' OR name NOT IN ('pear','banana') OR NOT name IS NULL)"
              " AND (ok IS TRUE OR ok IS NOT NULL)")
         (.fromFilters builder cols-json
                       (generate-string [{:field "f_name" :listMode true
                                          :list [{:key "apple" :selected true :show true}
                                                 {:key "pear" :show false} {:key "banana" :show false}
                                                 {:key nil :show false}]}
                                         {:field "f_ok" :listMode true
                                          :list [{:key 1 :selected true :show true} {:key nil :show false}]}])))))

;; Range filters must come back unchanged. List entries are compared as sets because their order is
;; not kept.
(deftest to-filters-reads-back-from-filters
  (let [s (.fromFilters builder cols-json (generate-string round-trip-filters))
        read-back (json (.toFilters builder s cols-json (generate-string round-trip-filters)))]
    (is (= (rest round-trip-filters) (rest read-back)))
    (is (= (set (:list (first round-trip-filters))) (set (:list (first read-back)))))))

;; NOT IN marks listed keys unselected and hidden. A key not already in the list, such as kiwi, is
;; added with doc_count nil, and untouched entries stay as they were. An OR inside one column sets
;; and_or false. On ok, IS TRUE selects key 1 and IS NOT FALSE hides key 0.
(deftest to-filters-lists
  (let [[name-filter ok-filter] (json (.toFilters builder "name NOT IN ('pear','kiwi') AND (ok IS TRUE OR ok IS NOT FALSE) AND price <= 7"
                                                  cols-json filters-json))
        price-filter (first (filter #(= "f_price" (:field %)) (json (.toFilters builder "price <= 7" cols-json filters-json))))]
    (is (= {:field "f_name" :listMode true :and_or true
            :list #{{:key "pear" :selected false :show false} {:key "kiwi" :doc_count nil :selected false :show false}
                    {:key "apple"} {:key "banana"}}}
           (update name-filter :list set)))
    (is (= {:field "f_ok" :listMode true :and_or false
            :list [{:key 1 :doc_count nil :selected true :show true} {:key 0 :doc_count nil :selected false :show false}]}
           ok-filter))
    ;; "price <= 7" keeps the lower bound at the filter's min of 0.
    (is (= [0 7] ((juxt :value1 :value2) price-filter)))
    ;; OR between conditions on different columns cannot be expressed as filters and raises a
    ;; RuntimeException mentioning "multiple OR".
    (is (thrown-with-msg? RuntimeException #"multiple OR"
                          (.toFilters builder "name = 'a' OR price = 3" cols-json filters-json)))))
