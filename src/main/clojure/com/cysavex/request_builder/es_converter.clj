;; Turns a where-clause-style condition string into an Elasticsearch query map. The string is
;; parsed and validated against the filters joined with their column definitions. The resulting
;; tree is then rewritten bottom-up. Each predicate becomes a nested filter on the "tuples" path,
;; keyed by the column's field name, and each boolean connective becomes a bool clause. The column
;; type picks the typed value field through the utils helpers, and TIME ranges are read as epoch
;; milliseconds.
(ns com.cysavex.request-builder.es-converter
  (:require [cheshire.core :refer [parse-string]]
            [clojure.walk :refer [postwalk]]
            [clojure.core.match :refer [match]]
            [com.cysavex.request-builder.parser :refer [parse-with-validation]]
            [com.cysavex.request-builder.utils :refer [find-filter-by-name get-field-by-type field-value-string-map]]
            [com.cysavex.request-builder.utils :as utils]))

(defn to-es-bool-query
  "Convert simplified SQL(only where clause) query to Elasticsearch JSON DSL query"
  [s columns filters]
  ;; filters-with-cols serves twice: it validates the parse, and it later supplies each column's
  ;; :field and :type. filter-template scopes condition x to tuples whose field_name_raw equals the
  ;; column field, so x only tests values of that one column.
  (let [
        filters-with-cols (utils/with-cols filters columns)
        parsed (parse-with-validation s filters-with-cols)
        filter-template (fn [name x]
                          {:nested
                           {:path "tuples",
                            :filter {:bool {:must [{:term {:tuples.field_name_raw name}},
                                                   x]}}}})]
    ;; An empty parse result gives a match_all query and skips the walk.
    (if (empty? parsed)
      {:query {:match_all {}}}
      ;; postwalk rewrites children before their parents. So when a boolean_and, boolean_or or
      ;; boolean_not node is matched, its clauses are already Elasticsearch maps. The root
      ;; search_condition then wraps the finished tree under :query.
      (postwalk
        (fn [form]
          ;; Vector patterns match fixed lengths, so the four-element boolean_test with "NOT" never
          ;; overlaps the three-element one. Maps, strings, numbers and unmatched nodes such as
          ;; column_reference pass through :else unchanged, so their parents can still destructure
          ;; them.
          (match form
                 [:in_predicate [:column_reference column-name] values]
                 ;; The lookup's :col map gives the stored field name and the type that
                 ;; get-field-by-type uses to choose the typed value field.
                 (let [{{field :field type :type} :col} (find-filter-by-name column-name
                                                                             filters-with-cols)]
                   (filter-template field {:terms (get-field-by-type type values)}))
                 [:in_predicate [:column_reference column-name] "NOT" values]
                 (let [{{field :field type :type} :col} (find-filter-by-name column-name
                                                                             filters-with-cols)]
                   {:bool {:must_not (filter-template field {:terms (get-field-by-type type values)})}})
                 [:between_predicate [:column_reference column-name] value1 value2]
                 ;; For TIME columns the bounds also get an epoch_millis format. For example,
                 ;; BETWEEN 1000 AND 2000 becomes {:gte 1000 :lte 2000 :format "epoch_millis"}.
                 (let [{{field :field type :type} :col} (find-filter-by-name column-name
                                                                             filters-with-cols)
                       bounds {:gte value1 :lte value2}
                       bounds (if (= "TIME" type) (assoc bounds :format "epoch_millis") bounds)]
                   (filter-template field {:range (get-field-by-type type bounds)}))
                 [:boolean_test [:column_reference column-name] "NOT" value]
                 ;; Booleans are matched as numbers. With NOT, a truthy value becomes 0 and a falsy
                 ;; one becomes 1, the inverse of the plain test below.
                 (let [{{field :field type :type} :col} (find-filter-by-name
                                                          column-name
                                                          filters-with-cols)
                       value (if (not value)
                               1 0)]
                   (filter-template field {:term (get-field-by-type type value)}))
                 [:boolean_test [:column_reference column-name] value]
                 (let [{{field :field type :type} :col} (find-filter-by-name
                                                          column-name
                                                          filters-with-cols)
                       value (if value 1 0)]
                   (filter-template field {:term (get-field-by-type type value)}))
                 [:null_predicate [:column_reference column-name]]
                 (let [{{field :field type :type} :col} (find-filter-by-name column-name
                                                                             filters-with-cols)]
                   (filter-template field {:missing {:field ((keyword type) field-value-string-map)}}))
                 [:null_predicate [:column_reference column-name] "NOT"]
                 (let [{{field :field type :type} :col} (find-filter-by-name column-name
                                                                             filters-with-cols)]
                   (filter-template field {:exists {:field ((keyword type) field-value-string-map)}}))
                 [:like_predicate [:column_reference column-name] value]
                 (let [{{field :field} :col} (find-filter-by-name column-name
                                                                  filters-with-cols)]
                   ;; LIKE ignores the column type and runs a multi_match over the two ngram
                   ;; fields. Operator "and" requires every analyzed term to match, and lenient
                   ;; suppresses errors from values of the wrong format.
                   (filter-template field {:multi_match
                                           {:query value,
                                            :operator "and",
                                            :lenient true,
                                            :fields ["tuples.str_value_e_ngram"
                                                     "tuples.str_value_ngram"]}}))
                 [:comparison_predicate [:column_reference column-name] op value]
                 (let [{{field :field type :type} :col} (find-filter-by-name
                                                          column-name
                                                          filters-with-cols)]
                   (cond
                     (= op "<")
                     ;; Each range branch builds the same operator map and keeps one bound. For
                     ;; example, ">=" with 5 gives {:gte 5}, plus the epoch_millis format for TIME.
                     (let [ops-map {"<"  :lt
                                    ">"  :gt
                                    ">=" :gte
                                    "<=" :lte}
                           bounds {(get ops-map op) value}
                           bounds (if (= "TIME" type) (assoc bounds :format "epoch_millis") bounds)]
                       (filter-template field {:range (get-field-by-type type bounds)}))
                     (= op ">")
                     (let [ops-map {"<"  :lt
                                    ">"  :gt
                                    ">=" :gte
                                    "<=" :lte}
                           bounds {(get ops-map op) value}
                           bounds (if (= "TIME" type) (assoc bounds :format "epoch_millis") bounds)]
                       (filter-template field {:range (get-field-by-type type bounds)}))
                     (= op ">=")
                     (let [ops-map {"<"  :lt
                                    ">"  :gt
                                    ">=" :gte
                                    "<=" :lte}
                           bounds {(get ops-map op) value}
                           bounds (if (= "TIME" type) (assoc bounds :format "epoch_millis") bounds)]
                       (filter-template field {:range (get-field-by-type type bounds)}))
                     (= op "<=")
                     (let [ops-map {"<"  :lt
                                    ">"  :gt
                                    ">=" :gte
                                    "<=" :lte}
                           bounds {(get ops-map op) value}
                           bounds (if (= "TIME" type) (assoc bounds :format "epoch_millis") bounds)]
                       (filter-template field {:range (get-field-by-type type bounds)}))
                     (= op "=")
                     (filter-template field {:term (get-field-by-type type value)})
                     ;; must_not wraps the whole nested filter, so documents with no tuple for this
                     ;; column at all also satisfy <>.
                     (= op "<>")
                     {:bool {:must_not (filter-template field
                                                        {:term (get-field-by-type type value)})}}
                     :else
                     ;; Any other operator string raises an IllegalArgumentException that names it.
                     (throw (IllegalArgumentException. (str "No matching clause: " op)))))
                 [:boolean_not "NOT" clause]
                 {:bool {:must_not clause}}
                 [:boolean_or & clauses]
                 {:bool {:should clauses}}
                 [:boolean_and & clauses]
                 {:bool {:must clauses}}
                 [:search_condition x]
                 {:query x}
                 :else form))
        parsed))))
