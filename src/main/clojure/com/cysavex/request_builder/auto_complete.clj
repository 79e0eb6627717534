;; Computes autocomplete suggestions for a filter query string at a cursor index. The text is
;; parsed, and the parse tree is walked bottom-up. A node whose span contains the index, and whose
;; shape is handled here, fills an atom with one of four kinds of suggestion: column names,
;; operators for the column's type, list keys or AND/OR. Columns are looked up in the filters after
;; they are merged with cols. If nothing matched, the result is an empty vector.
(ns com.cysavex.request-builder.auto-complete
  (:require [clojure.string :as str]
            [cheshire.core :refer [parse-string]]
            [clojure.walk :refer [postwalk]]
            [clojure.core.match :refer [match]]
            [com.cysavex.request-builder.utils :refer [find-filter-by-name] :as utils]
            [com.cysavex.request-builder.parser :refer [parse]]))

;; Maps a column's :type keyword to the operators offered after that column. Types that are missing
;; here give an empty operator list.
(def column-type-operators
  (let [range-operators   ["=" "<>" "<" ">" "<=" ">=" "IN" "BETWEEN" "IS NULL" "IS NOT NULL"]
        string-operators  ["LIKE" "=" "<>" "IS NULL" "IS NOT NULL"]
        boolean-operators ["IS FALSE" "IS TRUE" "IS NULL" "IS NOT NULL"]]
    {:STRING                         string-operators
     :LOCATION_COUNTRY_CODES         string-operators
     :LOCATION_USA_STATE_CODES       string-operators
     :BOOLEAN                        boolean-operators
     :DECIMAL                        range-operators
     :TIME                           range-operators
     :DATE                           range-operators}))

;; idx is tested against instaparse start and end indices inclusively on both sides, so a cursor
;; placed right after a token still counts as inside it.
(defn get-auto-complete-list [s idx cols filters]
  (let [filters  (utils/with-cols filters cols)
        parsed   (parse s)
        auto-complete-list (atom nil)]
    ;; the first parsed node spanning idx (in postwalk order) decides the suggestions
    (postwalk
      (fn [form]
        ;; Only nodes that carry instaparse span metadata are examined. Nodes without it pass
        ;; through untouched.
        (when-let [{start-idx :instaparse.gll/start-index end-idx :instaparse.gll/end-index} (meta form)]
          (when (and
                  (>= idx start-idx)
                  (<= idx end-idx)
                  (nil? @auto-complete-list))
            (match form
                   [:column_reference x] (cond
                                           ;; A failure in the column slot means no name has been
                                           ;; typed yet, so every column name is offered in double
                                           ;; quotes.
                                           (utils/failure? x) (reset! auto-complete-list (map utils/wrap-double-quotes (map (fn [form] (get-in form [:col :name])) filters)))
                                           ;; Prefix match: a typed "ag" keeps "age" and "agent".
                                           (string? x) (reset! auto-complete-list (map utils/wrap-double-quotes (filter (fn [form] (str/starts-with? form x)) (map (fn [form] (get-in form [:col :name])) filters)))))
                   [:boolean_test [:column_reference column-name] x] (when-let [{col :col} (find-filter-by-name column-name filters)]
                                                                       (cond
                                                                         ;; A column type absent from the table yields []
                                                                         ;; rather than nil, so the atom becomes non-nil and
                                                                         ;; outer nodes can no longer suggest anything.
                                                                         (utils/failure? x) (reset! auto-complete-list (or (get column-type-operators (keyword (:type col))) []))
                                                                         ;; For example, "IS" on a STRING column keeps "IS
                                                                         ;; NULL" and "IS NOT NULL".
                                                                         (string? x) (reset! auto-complete-list (filter
                                                                                                                  (fn [form] (str/starts-with? form x))
                                                                                                                  (or (get column-type-operators (keyword (:type col))) [])))))

                   [:comparison_predicate [:column_reference column-name] _ x] (when-let [{list-mode :listMode list :list} (find-filter-by-name column-name filters)]
                                                                                 (cond
                                                                                   ;; Only list-mode filters suggest values. Otherwise
                                                                                   ;; the branch returns [] without touching the atom,
                                                                                   ;; so an enclosing node may still supply suggestions.
                                                                                   (utils/failure? x) (if list-mode
                                                                                                        (reset! auto-complete-list (map utils/wrap-quotes (map :key list)))
                                                                                                        [])
                                                                                   (string? x) (if list-mode
                                                                                                 (reset! auto-complete-list (map utils/wrap-quotes (filter (fn [form] (str/starts-with? form x)) (map :key list))))
                                                                                                 [])))
                   [:search_condition x] (let [{x-end-idx :instaparse.gll/end-index} (meta x)]
                                           ;; If the condition's span ends later than its child's
                                           ;; span, input follows a complete condition, so
                                           ;; conjunctions are offered.
                                           (when-not (= end-idx x-end-idx)
                                             (reset! auto-complete-list ["AND" "OR"])))
                   :else form)))
        form)
      parsed)
    ;; A nil atom means no node matched. Returning [] gives callers a sequence in every case.
    (if (nil? @auto-complete-list) [] @auto-complete-list)))
