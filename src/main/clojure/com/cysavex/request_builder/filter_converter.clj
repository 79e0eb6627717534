;; Converts between a list of UI filter maps and a SQL WHERE-style condition string, in both
;; directions. from-filters uses the column attached by utils/with-cols to build, for each filter,
;; a list clause (IN, =, IS TRUE/FALSE/NULL) or a range clause (BETWEEN, >=, <=), and joins the
;; non-blank clauses with AND. to-filters parses a condition string, flattens and regroups its
;; AND/OR tree by column, and turns each per-column subtree back into a filter through
;; try-create-ui-filter and to-filter. Filters that no clause touches are kept, and to-filters
;; strips the attached :col again before returning.
(ns com.cysavex.request-builder.filter-converter
  (:require [clojure.walk :refer [postwalk]]
            [clojure.string :as str]
            [clojure.core.match :refer [match]]
            [com.cysavex.request-builder.parser :refer [parse-with-validation]]
            [com.cysavex.request-builder.utils :as utils]))

(defn- parenthesize [x]
  (str "(" x ")"))

(defn- quote-literal [x]
  ;; Embedded single quotes are doubled so the value stays one SQL string literal, e.g. O'Brien
  ;; becomes 'O''Brien'.
  (str "'" (str/replace (str x) "'" "''") "'"))

;; Builds up to two clauses for a set of list items: one for the non-nil keys, and one IS NULL
;; clause when any key is nil. With show false every operator is negated; with and_or set, each
;; value gets its own = or <>, joined by AND, instead of IN.
(defn- transform-selected [selected and_or sname wrap-quotes show]
  (let [selected (map :key selected)

        not-null-selected (filter (comp not nil?) selected)
        not-null-selected (map (if wrap-quotes quote-literal identity)
                               not-null-selected)

        contains-null? (not= (count selected)
                             (count not-null-selected))]

    (filter identity
            [(when-not (empty? not-null-selected)
               (if-not and_or
                 ;; One value gives "name" = 'x'; several give "name" IN ('x','y'), or NOT IN when
                 ;; show is false.
                 (str sname (if (= 1 (count not-null-selected))
                              (str (if show " = " " <> ") (first not-null-selected))
                              (str (if show "" " NOT") " IN (" (str/join "," not-null-selected) ")")))
                 (str/join " AND " (map #(str sname (if show " = " " <> ") %) not-null-selected))))
             (when contains-null?
               ;; The negated form puts NOT in front of the column, as NOT "name" IS NULL.
               (str (if show "" "NOT ") sname " IS NULL"))])))

;; Boolean list keys are 0, 1 or nil. Each key present yields its own IS FALSE, IS TRUE or IS NULL
;; clause, or the IS NOT form when show is false. Any other key produces nothing.
(defn- transform-boolean-selected [selected sname show]
  (let [selected (set (map :key selected))]
    (filter identity
            [(when (some #(= 0 %) selected) (str sname " IS" (if show " " " NOT ") "FALSE"))
             (when (some #(= 1 %) selected) (str sname " IS" (if show " " " NOT ") "TRUE"))
             (when (some nil? selected) (str sname " IS" (if show " " " NOT ") "NULL"))])))

;; Selected items become positive clauses and items whose :show is falsy become negated ones. With
;; and_or the clauses are joined by AND. Otherwise they are joined by OR and parenthesized when
;; there are two or more, so the OR stays grouped once from-filters joins everything with AND.
(defn- from-list [sfilter sname wrap-quotes]
  (let [{list :list and-or :and_or} sfilter
        selected (filter :selected list)
        not-selected (filter #(not (:show %)) list)
        clauses (concat
                  (transform-selected selected and-or sname wrap-quotes true)
                  (transform-selected not-selected and-or sname wrap-quotes false))
        result (str/join (if and-or " AND " " OR ") clauses)]
    (if (and (not and-or) (> (count clauses) 1))
      (parenthesize result)
      result)))

;; Uses the same joining and parenthesizing rules as from-list, but the clauses come from the
;; 0/1/nil boolean keys.
(defn- from-boolean-list [sfilter sname]
    (let [{list :list and-or :and_or} sfilter
          selected (filter :selected list)
          not-selected (filter #(not (:show %)) list)
          clauses (concat
                    (transform-boolean-selected selected sname true)
                    (transform-boolean-selected not-selected sname false))
          result (str/join (if and-or " AND " " OR ") clauses)]
      (if (and (not and-or) (> (count clauses) 1))
        (parenthesize result)
        result)))

;; Emits a clause only for the sides that narrow the full min..max span. Example: min 0, max 100,
;; value1 10, value2 100 gives "name" >= 10. Value1 10, value2 50 gives BETWEEN 10 AND 50. Value1
;; 0, value2 100 gives nil, so the filter adds nothing.
(defn- from-range [sfilter sname transform-fn]
  (let [{value1 :value1 value2 :value2 min :min max :max} sfilter
        expr (cond
               (and (> value1 min) (< value2 max))
               (str " BETWEEN " (transform-fn value1) " AND " (transform-fn value2))

               (> value1 min)
               (str " >= " (transform-fn value1))

               (< value2 max)
               (str " <= " (transform-fn value2)))]
    (when expr
      (str sname expr))))

(defn from-filters
  [cols filters]
  (let [filters (utils/with-cols filters cols)]
    (->> filters
      (map
        (fn [sfilter]
          ;; with-cols attaches the column description under :col, which supplies the name and type
          ;; that pick the clause shape.
          (let [{name :name type :type} (:col sfilter)
                list-mode (:listMode sfilter)
                sname (utils/wrap-double-quotes name)]
            (if list-mode
              (case type
                ("BOOLEAN") (from-boolean-list sfilter sname)
                ;; Only STRING columns get quoted literals; other list types are written as their
                ;; raw keys.
                (from-list sfilter sname (= type "STRING")))

              (cond
                (= type "DATE")
                (from-range sfilter sname #(str "'" (utils/format-date %) "'"))

                (= type "TIME")
                (from-range sfilter sname #(str "'" (utils/format-time %) "'"))

                ;; This check comes after DATE and TIME, so a hidden filter skips only the plain
                ;; range case.
                (:hidden sfilter)
                nil

                :else
                (from-range sfilter sname identity))))))
      ;; str/blank? is also true for nil, so filters that produced no clause are dropped here; with
      ;; none left the result is an empty string.
      (filter (comp not str/blank?))
      (#(str/join " AND " %)))))

(defn update-range-filter [filter value1 value2]
  (assoc filter :value1 value1 :value2 value2))

(defn update-list-filter [filter list]
  (assoc filter :list list))

(defn create-filter-list  [old-list values]
  ;; Takes old list and list of [show value] pairs to be marked as selected,
  ;; returns new list with selection flags set.
  (let [new-list
        (map
          (fn [[show value]]
            ;; Items are matched by :key. An unknown value gets a fresh item with a nil doc_count,
            ;; and the pair's show flag is written to both :selected and :show.
            (let [list-item (utils/find-first #(= value (:key %)) old-list)
                  item (or list-item
                         {:key value :doc_count nil})]
              (assoc item :selected show :show show)))
          values)]
    ;; Old items whose keys were not mentioned keep their previous flags. conj on the sequence from
    ;; map adds them at the front, so they come before the new items, in reverse of their old
    ;; order.
    (reduce
      (fn [list item]
        (let [list-item (utils/find-first #(= (:key item) (:key %)) list)]
          (if-not list-item
            (conj list item)
            list)))
      new-list
      old-list)))

;; postwalk visits children before parents and left before right, so the first [:column_reference
;; name] it reaches is the leftmost column in the subtree; nil when there is none. After the match
;; every later node is replaced with nil, and only the atom's value is returned.
(defn find-key [tree]
  (let [key (atom nil)]
    (postwalk #(if @key
                nil
                (match %
                  [:column_reference s] (reset! key s)
                  :else %
                  )) tree)
    @key))

;; Turns one predicate form into its filter with :list or :value1/:value2 updated. NOT IN also sets
;; and_or, so from-list later joins the negated values with AND. Unsupported shapes and operators
;; throw RuntimeException.
(defn to-filter [form filters]

  (match form
    [:in_predicate [:column_reference column-name] values]
    (let [filter (utils/find-filter-by-name column-name filters)
          filter (assoc filter :listMode true)
          new-list (create-filter-list (:list filter) (map #(vector true %) values))]
      (update-list-filter filter new-list))

    [:in_predicate [:column_reference column-name] "NOT" values]
    (let [filter (utils/find-filter-by-name column-name filters)
          filter (assoc filter :listMode true :and_or true)
          new-list (create-filter-list (:list filter) (map #(vector false %) values))]
      (update-list-filter filter new-list))

    [:between_predicate [:column_reference column-name] value1 value2]
    (update-range-filter
      (utils/find-filter-by-name column-name filters)
      value1 value2)

    [:boolean_test [:column_reference column-name] value]
    (let [filter (utils/find-filter-by-name column-name filters)]
      (update-list-filter
        filter
        ;; true and false become the list keys 1 and 0 that transform-boolean-selected reads.
        (create-filter-list (:list filter) [[true (if value 1 0)]])))

    [:boolean_test [:column_reference column-name] "NOT" value]
    (let [filter (utils/find-filter-by-name column-name filters)]
      (update-list-filter
        filter
        (create-filter-list (:list filter) [[false (if value 1 0)]])))

    [:comparison_predicate [:column_reference column-name] op value]
    (let [filter (utils/find-filter-by-name column-name filters)]
      ;; String columns accept only = and <>, each becoming one selected or excluded list item.
      (if (utils/string-type? filter)
        (case op
          "=" (update-list-filter
                filter
                (create-filter-list (:list filter) [[true value]]))
          "<>" (update-list-filter
                 filter
                 (create-filter-list (:list filter) [[false value]]))
          (throw (RuntimeException. (str "Form can't be converted: " form))))

        ;; For other types, = and <> switch the filter to list mode. For >= and <=, the other bound
        ;; is set to the filter's own max or min, so from-range later emits only the one-sided
        ;; clause.
        (case op
          "=" (update-list-filter
                (assoc filter :listMode true)
                (create-filter-list (:list filter) [[true value]]))

          "<>" (update-list-filter
                 (assoc filter :listMode true)
                 (create-filter-list (:list filter) [[false value]]))

          ">=" (update-range-filter filter value (:max filter))

          "<=" (update-range-filter filter (:min filter) value)

          (throw (RuntimeException. (str "Form can't be converted: " form))))))
    :else

    (throw (RuntimeException. (str "Form can't be converted: " form)))))

;; Handles one per-column subtree. An AND/OR node becomes a list filter on the column of its
;; leftmost reference, with and_or true for AND. Each child must be a boolean test or an = / <>
;; comparison and becomes a [show value] pair. Any other form goes to to-filter.
(defn try-create-ui-filter [stree filters]
  (println ">> " stree)
  (let [[f & rest] stree]
    (if ((hash-set :boolean_and :boolean_or) f)
      (let [column-name (find-key stree)
            new-filter (utils/find-filter-by-name column-name filters)
            new-filter (assoc new-filter :and_or (= f :boolean_and) :listMode true)
            new-list (create-filter-list (:list new-filter)
                       (mapv
                         #(match %
                            [:boolean_test _ value]
                            [true (if value 1 0)]

                            [:boolean_test _ "NOT" value]
                            [false (if value 1 0)]

                            [:comparison_predicate _ op value]
                            ;; Other operators cannot be expressed as list items, so they throw.
                            (if-not ((hash-set "=" "<>") op)
                              (throw (RuntimeException. "Single list filter can only be obtained using =, <> predicates"))
                              [(= "=" op) value]
                              )

                            :else (throw (RuntimeException. (str "Form can't be converted: " %)))) rest))]
        (update-list-filter new-filter new-list))
      (to-filter stree filters))))

(defn to-filters [s cols filters]
  (let [filters (utils/with-cols filters cols)
        parsed (parse-with-validation s filters)]
    ;; The first pass turns left-nested binary chains such as [:boolean_and [:boolean_and a b] c]
    ;; into one [:boolean_and a b c]. postwalk rewrites inner nodes first, so longer chains
    ;; collapse fully. An empty parse returns the filters unchanged apart from :col.
    (-> (if (not (empty? parsed))
          ;; merge nested binary AND / OR chains into flat forms
          (let [flattened (postwalk #(match %
                                       [:boolean_and [:boolean_and & rx] x] (vec (concat [:boolean_and] (conj rx x)))
                                       [:boolean_or [:boolean_or & rx] x] (vec (concat [:boolean_or] (conj rx x)))
                                       :else %
                                       ) parsed)
                ;; group AND terms by column; OR terms must all refer to one column
                regrouped (postwalk #(match %
                                       [:boolean_and & rx]
                                       ;; AND children are grouped by leftmost column. A lone term
                                       ;; stays as it is, and several terms on one column become
                                       ;; their own :boolean_and, e.g. "a" = 1 AND "a" = 2 AND "b"
                                       ;; >= 3 becomes an AND of an a-group and the b term.
                                       (let [all (group-by find-key rx)]
                                         (vec (cons :boolean_and (mapv (fn [group]
                                                                         (if (= 1 (count group))
                                                                           (first group)
                                                                           (vec (cons :boolean_and group)))) (vals all)))))

                                       [:boolean_or & rx]
                                       (let [all (group-by find-key rx)]
                                         ;; An OR is kept only when all its children refer to one
                                         ;; column, since one filter holds only one column's list.
                                         (if (< 1 (count all))
                                           (throw (RuntimeException. "Can't convert multiple OR for different columns"))
                                           %))

                                       :else %) flattened)

                contents (second regrouped)

                new-filters (case (first contents)
                              :boolean_and (map #(try-create-ui-filter % filters) (rest contents))
                              [(try-create-ui-filter contents filters)]
                              )

                new-filter-names (set (map utils/filter-name new-filters))

                not-used-filters (filter #(not (some new-filter-names [(utils/filter-name %)])) filters)

                ]
            ;; A top-level AND in the second element of the parse yields one filter per child,
            ;; anything else a single filter. These come first, followed by each input filter whose
            ;; name none of them shares.
            (concat new-filters not-used-filters))
          filters)

      ;; Removes the :col entry added by with-cols, so callers get filters back in their input
      ;; shape.
      (#(map (fn[filter] (dissoc filter :col)) %)))

    ))
