;; Builds Elasticsearch request bodies from a table view description: columns, shown fields, row
;; aggs, pivot aggs, filter boxes, a search string, limits and an optional drilled-down row.
;; get-query is the main entry: it resolves column references with utils/with-cols and builds the
;; filter part, either from the advanced query or from filters and search. It then adds either
;; plain-table pieces (_source, number totals, sort) or nested aggregations. The aggregation
;; builders share two atoms, the query map and the current path into it; each level extends the
;; path, so the next agg, its sub-aggs and its metrics are written beneath it. The
;; get-filter-*-query functions reuse the filter part and attach one fields_agg aggregation.
(ns com.cysavex.request-builder.request-builder
  (:require [cheshire.core :refer [parse-string generate-string]]
            [clojure.core.match :refer [match]]
            [clojure.string :as str]
            [clojure.edn :as edn]
            [clj-time.core :as t]
            [clj-time.coerce :as c]
            [com.cysavex.request-builder.es-converter :refer [to-es-bool-query]]
            [com.cysavex.request-builder.utils :refer [op-value-map get-key get-field-by-type field-value-string-map string-type? NULL_CONSTANT]]
            [com.cysavex.request-builder.utils :as utils]))

;; restricts _source to the shown fields when fewer fields are shown than there are cols
(defn- add-source-fields
  [query cols shows]
  ;; Only narrows _source when some columns are hidden; with every column shown the response keeps
  ;; full documents.
  (if (< (count shows) (count cols))
    (assoc query :_source (mapv :field shows))
    query))

(defn- get-sort-field-by-type [{:keys [type field]} value]
  ;; String columns sort on their ".sort" subfield, e.g. field "name" gives {"name.sort" value};
  ;; other types sort on the field itself.
  (if (= type "STRING") {(str field ".sort") value} {field value}))

(defn- get-string-filter [{:keys [field type]} value]
  (cond
    ;; A nil value selects documents where the field is absent.
    (nil? value) {:bool {:must_not {:exists {:field field}}}}
    ;; A string value is taken as a geohash cell; any other value is passed through as the bounding
    ;; box.
    (= type "LOCATION_LAT_LON") {(if (string? value) :geohash_cell :geo_bounding_box) {field value}}
    :else {:term {field value}}))

(defn get-range-filter [{:keys [field type]} value1 value2]
  (cond
    ;; DATE bounds are coerced with long, so both must be numeric epoch values.
    (= type "DATE") {:range {field {:gte (long value1) :lte (long value2)}}}
    ;; TIME also tells Elasticsearch the bounds are epoch milliseconds.
    (= type "TIME") {:range {field {:gte (long value1) :lte (long value2) :format "epoch_millis"}}}
    :else {:range {field {:gte value1 :lte value2}}}))

;; Builds the ES filter query from two sections:
;;   1) global search: each search word produces its own dis_max clause over
;;      the searchable columns, plus a multi_match over all of them
;;   2) filters from filter boxes: list filters combine their terms with
;;      :must or :should, range filters use value1..value2 or a fixed date
(defn- get-filter-query
  [filters
   search
   aggs
   cols]
  ;; terms collects filter-context clauses (filter boxes and the selected agg box); query collects
  ;; the scoring search clauses; the two are joined at the end.
  (let [terms (atom [])
        query (atom [])
        ;; per-word dis_max clauses
        must-match (atom [])
        ;; multi_match over string columns
        should-match (atom [])]
    ;; Hidden or unselected filters contribute nothing.
    (doseq [{:keys [col hidden selected listMode] :as f} filters
            :when (and (not hidden) selected)]
      (if listMode
        ;list filter can contain two kinds of terms in one list: included & excluded
        (let [one-term (atom [])]
          (doseq
            ;included
            [v (->> f :list
                 ;select selected
                 (filter :selected)
                 ;; Each selected list entry becomes an included term (or a missing-field clause
                 ;; when its key is nil).
                 (map :key))]
            (swap! one-term conj (get-string-filter col v)))
          (doseq
            ;excluded
            [v (->> f :list
                 ;select not show
                 (filter (complement :show))
                 ;; Entries whose :show is falsy are excluded with must_not.
                 (map :key))]
            (swap! one-term conj {:bool {:must_not (get-string-filter col v)}}))
          (when-not (empty? @one-term)
            ;; With :and_or set every clause must hold; otherwise the clauses are combined as
            ;; should alternatives.
            (swap! terms conj {:bool {(if (:and_or f) :must :should)
                                      @one-term}})))
        ;fixed date interval for DATE columns
        (if (and (= (:type col) "DATE")
              (not (nil? (:fixedDate f))))
          (let [[from to] (utils/to-date-interval (:fixedDate f))]
            (swap! terms conj (get-range-filter col from to)))
          ;is range value1..value2 smaller than min..max
          (when (or (pos? (compare (:value1 f) (:min f)))
                  (neg? (compare (:value2 f) (:max f))))
            (swap! terms conj (get-range-filter col
                                (:value1 f)
                                (:value2 f)))))))
    ;; Search clauses are built only for a non-blank search string.
    (when-not (str/blank? search)
      (let [string-cols (filter #(utils/string-type? {:col %}) cols)
            number-cols (filter #(utils/number-type? {:col %}) cols)
            string-cols-exact-match (filter #(utils/exact-match? %) string-cols)
            string-cols-edge (filter utils/edge-search? string-cols)
            string-cols-full (filter utils/full-search? string-cols)
            number-cols-exact-match (filter utils/exact-match? number-cols)
            words (->> (str/split (str/lower-case search)
                         ;splitting by non-alphanumeric characters
                         #"[^a-zA-Z0-9]+")
                    ;; Lowercased search split on anything outside ASCII letters and digits, e.g.
                    ;; "Foo-bar 42" gives ["foo" "bar" "42"]; blank pieces are dropped.
                    (filter (comp not str/blank?)))

            word-clauses (for [word words
                               :let [limited-word
                                     ;limit search word to first
                                     ;ten letters
                                     (subs word 0
                                       ;; Long words are cut to ten characters for the ngram
                                       ;; subfields, e.g. "internationalization" becomes
                                       ;; "internatio"; exact-match columns still use the whole
                                       ;; word.
                                       (min 10 (count word)))

                                     queries (concat
                                               (for [col string-cols-exact-match]
                                                 {:term
                                                  {(str (:field col) ".default") word}})
                                               (for [col string-cols-edge]
                                                 {:term
                                                  {(str (:field col) ".e_ngram")
                                                   limited-word}})
                                               (for [col string-cols-full]
                                                 {:term
                                                  {(str (:field col) ".ngram")
                                                   limited-word}})
                                               ;; Numeric columns take part only when the word is a
                                               ;; number; edn/read-string turns "42" into 42 for the
                                               ;; term.
                                               (for [col (if (utils/is-number? word)
                                                           number-cols-exact-match [])]
                                                 {:term (let [field (:field col)]
                                                          ;numeric columns match the word read as a number
                                                          {field (edn/read-string word)})}))]
                               :when (not-empty queries)]
                           {:dis_max {:queries queries}})]

        ;; Adds a phrase-style multi_match over the .default subfields of edge and full search
        ;; columns, boosted by 20, e.g. "title.default^20"; exact-match columns are not included
        ;; here.
        (when (and
                (not (empty? (concat string-cols-edge string-cols-full)))
                (not (empty? words)))
          ;there is at least one string col and words is not empty
          (swap! should-match conj
            {:multi_match {:query search
                           :operator "and"
                           :lenient true
                           :fields (mapv #(str % ".default^20")
                                     (map :field (concat string-cols-edge string-cols-full)))}}))
        ;; Each per-word dis_max clause becomes one entry of must-match.
        (when-not (empty? word-clauses)
          (swap! must-match into word-clauses))

        (let [searchable-cols (concat string-cols-edge string-cols-full string-cols-exact-match)]
          ;; With no searchable string column the search matches nothing rather than being ignored.
          (if (empty? searchable-cols)
            ;if all cols are not string then search nothing
            (reset! query {:bool {:must {:match_none {}}}})
            (do
              (swap! query conj
                {:multi_match {:query search
                               :operator "and"
                               :lenient true
                               :fields (map :field searchable-cols)}})
              (reset! query (assoc-in {} [:bool :should] @query))

              ;; The word clauses go under bool must while the boosted multi_match goes under bool
              ;; should inside the same nested bool.
              (let [word-match (cond-> {}
                                 (not-empty @should-match)
                                 (assoc :should @should-match)

                                 (not-empty @must-match)
                                 (assoc :must @must-match))]
                (when-not (empty? word-match)
                  (swap! query assoc-in [:bool :must]
                    [{:bool word-match}]))))))))
    ;; A :box on the first agg (a selected bucket value) filters on that agg's column.
    (let [{:keys [box col]} (first aggs)]
      (when box
        (swap! terms conj (get-string-filter col box))))

    ;; With neither filters nor search the result is an empty map, so no :query key is sent.
    (if (and (empty? @terms) (empty? @query))
      {}
      ;; Filter terms are placed under the search bool's filter, so they restrict hits without
      ;; affecting scores; a match_none search still yields no hits.
      (cond-> {:query {}}
        (not-empty @query)
        (assoc-in [:query] @query)

        (not-empty @terms)
        (assoc-in [:query :bool :filter :bool :must] @terms)))))

;; Returns the full string path to the sort field in nested aggregations,
;; e.g. "agg_row.key1>agg_row.key2>field" for aggKeyPath ["key1" "key2"] and axis "agg_row"
(defn- get-deep-sort-key
  [{:keys [aggKeyPath field isCount]} axis]
  ;; Each path key is prefixed with the axis name and followed by ">".
  (let [path-str (reduce
                   (fn [acc key] (str acc axis "." key ">"))
                   "" aggKeyPath)]
    ;if this is sorting by count for top aggregation, use _count as sort field
    (str path-str (if (and isCount (str/blank? path-str)) "_count" field))))

;; Writes one metric agg per shown field under the current query-path; the key comes from get-key
;; and the agg type from op-value-map.
(defn add-metrics-to-path [query query-path shows]
  (doseq
    [{{:keys [field]} :col op :op} shows

     :let [key (get-key op field)
           op-val (get op-value-map op)]

     :let [obj {op-val {:field field}}

           obj (if (= "terms" op-val)
                 ;; A terms metric is limited to two buckets.
                 (assoc-in obj [op-val :size] 2)
                 obj)]]

    ;add metric agg under the current path
    (swap! query assoc-in (concat @query-path [:aggs key]) obj)
    ;exact cardinality also counts missing values
    (when (= "exact_cardinality" op-val)
      ;; exact_cardinality also gets a missing agg under the MISSING_COUNT key for the same field.
      (swap! query assoc-in (concat @query-path [:aggs (get-key "MISSING_COUNT" field)])
        {:missing {:field field}}))))

;; Adds one nested aggregation level per agg in all-aggs, extending query-path
;; each time. Sort settings come from :settings/:sort:
;;   BY_VALUE - sort by the deep path of the selected metric
;;   BY_KEY   - sort by key, or by _count when :isCount is set
;; Without :settings/:limit the size is the agg or pivot limit.
(defn- create-aggs-query
  [query
   query-path
   aggregation-name
   shows
   all-aggs
   aggs
   {agg-limit :aggData pivot-limit :pivotData}
   sub-aggs]
  ;; Every agg in all-aggs nests under the previous one, because query-path is extended after each
  ;; is written.
  (doseq [agg all-aggs
          :let [field (-> agg :col :field)
                type (-> agg :col :type)
                limit (-> agg :settings :limit)
                op (:op agg)
                agg-name (if (some #{agg} aggs) :agg_row :agg_col)
                reverse-agg-name (name (if (= agg-name :agg_row) :agg_col :agg_row))
                agg-key (get-key op field)
                ;sort applied for pivot for columns in data for rows
                sort (when (or
                             ;; Sorting applies to pivot columns when building pivot aggs and to
                             ;; rows when building data aggs; other levels keep the default order.
                             (and (= aggregation-name :pivot_aggs) (= agg-name :agg_col))
                             (and (= aggregation-name :data_aggs) (= agg-name :agg_row)))
                       (-> agg :settings :sort))
                sort-by-count (:isCount sort)
                sort-type (:type sort)
                sort-direction (:direction sort)

                agg-part {:meta {:key agg-key}}
                agg-part (cond
                           ;; DATE columns bucket by date_histogram with the op lowercased as
                           ;; interval, e.g. "MONTH" gives "month".
                           (= type "DATE")
                           (let [term-query (merge agg-part {:date_histogram
                                                             {:field field :interval (str/lower-case op)}})]
                             (cond-> term-query
                               (= "BY_VALUE" sort-type)
                               (assoc-in [:date_histogram :order]
                                 {(get-deep-sort-key sort reverse-agg-name)
                                  (str/lower-case sort-direction)})

                               (= "BY_KEY" sort-type)
                               (assoc-in [:date_histogram :order]
                                 {(if sort-by-count :_count :_key)
                                  (str/lower-case sort-direction)})))

                           (= type "LOCATION_LAT_LON")
                           ;; geohash_grid precision defaults to 1 and is capped at 12, e.g. 15
                           ;; becomes 12.
                           (let [precision (or (:precision agg) 1)
                                 ;cap geohash_grid precision at 12
                                 precision (if (> precision 12) 12 precision)]
                             (merge agg-part {:geohash_grid {:field field
                                                             :precision precision}}))

                           :else
                           ;; Size is the agg's own limit when set, else :aggData for row aggs and
                           ;; :pivotData for pivot aggs.
                           (let [size (if (nil? limit) (if (some #{agg} aggs) agg-limit
                                                                              pivot-limit)
                                                       limit)]
                             ;; Missing values get a bucket keyed by NULL_CONSTANT, stringified for
                             ;; string columns to match the field type.
                             (let [missing (if (utils/string-type? agg) (str NULL_CONSTANT) NULL_CONSTANT)
                                   term-query (merge agg-part {:terms {:field field :size size :collect_mode "breadth_first" :missing missing}})]
                               (cond-> term-query
                                 (= "BY_VALUE" sort-type)
                                 (assoc-in [:terms :order]
                                   {(get-deep-sort-key sort reverse-agg-name)
                                    (str/lower-case sort-direction)})

                                 (= "BY_KEY" sort-type)
                                 (assoc-in [:terms :order]
                                   {(if sort-by-count :_count :_term)
                                    (str/lower-case sort-direction)})))))]]
    ;; merge-with merge keeps content already stored under this agg name and merges the new
    ;; definition into it.
    (swap! query update-in (concat @query-path [:aggs agg-name])
      (fn [v] (merge-with merge v agg-part)))
    ;put new agg name to path for adding aggs on it
    (swap! query-path #(concat % [:aggs agg-name]))
    ;; The other axis's agg tree is copied into every level, so each row bucket can be split by
    ;; pivot columns and vice versa.
    (swap! query update-in @query-path (fn [v] (merge-with merge v sub-aggs)))
    (add-metrics-to-path query query-path shows))

  ;return final query object
  @query)

;; Builds the data aggs (rows) or pivot aggs (columns); the other axis is
;; nested under every level as sub-aggs.
(defn- add-all-aggs-query
  [query
   shows
   aggs
   pivot
   limit
   aggregation-name]
  ;; query and path atoms for the main axis start at a :root wrapper that is stripped before
  ;; merging.
  (let [aggs-query (atom {:root {}})
        query-path (atom [:root])
        sub-agg (if (= aggregation-name :pivot_aggs) aggs pivot)
        ;calc starter value for sub-aggs var
        sub-aggs (:root (create-aggs-query
                          (atom {:root {}})
                          (atom [:root])
                          aggregation-name
                          shows
                          sub-agg
                          aggs
                          limit
                          {}))]

    ;; Metrics at the root give grand totals over all matching documents.
    (add-metrics-to-path aggs-query query-path shows)
    (let [top-aggs (if (= aggregation-name :pivot_aggs)
                     pivot
                     aggs)]
      ;; Merges one level deep, so :aggs from a data pass and a pivot pass combine instead of
      ;; replacing each other.
      (merge-with merge
        query
        (:root (create-aggs-query aggs-query query-path aggregation-name shows
                 top-aggs aggs limit sub-aggs))))))

;; adds a sum agg per number column, e.g.
;; {:aggs {"revenue" {:sum {:field "revenue"}}}}
(defn- add-totals-query
  [query shows]
  ;; Square brackets are stripped from the key, e.g. "[price]" gives "price"; only number columns
  ;; get a sum.
  (let [q (atom query)]
    (doseq [{col :col :as s} shows
            :let [{:keys [field]} col
                  key (str/replace field #"[\[\]]" "")]]
      (when (utils/number-type? s)
        (swap! q assoc-in [:aggs key] {:sum {:field field}})))
    @q))

;; sort only by details table (by no agg)
(defn- add-sort-query
  [query shows]
  ;; Only shows with sort settings take part, ordered by their :priority.
  (let [shows (sort-by #(-> % :settings :sort :priority)
                (filter #(-> % :settings :sort) shows))
        query (atom query)]
    (when-not (empty? shows)
      ;; :sort is set to an empty vector only when at least one show sorts.
      (swap! query assoc-in [:sort] []))
    ;; The field is read from the show itself, not from its col; shows missing type, direction or
    ;; field are skipped.
    (doseq [{:keys [col field] :as show} shows
            :let [{type :type} col
                  {direction :direction} (-> show :settings :sort)]
            :when (and type direction field)]

      (swap! query update-in [:sort] conj
        ;; mode max sorts multi-valued fields by their largest value.
        (get-sort-field-by-type col {:order (str/lower-case direction)
                                     :mode "max"}))) @query))

(defn- get-date-interval
  "search for fn in clj-time with name of period (plural) and return full time interval"
  [op from]
  ;; Resolves the clj-time.core function named by the lowercased op plus "s", e.g. "MONTH" resolves
  ;; to months.
  (let [period (ns-resolve 'clj-time.core (symbol (str (str/lower-case op) "s")))]
    (if period                                              ;if fn exist
      (let [to (c/to-long (t/plus
                            ;; The start is read back through edn from its string form, so numbers
                            ;; and numeric strings both work; the end is one period later in epoch
                            ;; millis.
                            (c/from-long (edn/read-string (str from)))
                            (period 1)))]
        [from to])
      ;; An op with no matching clj-time function is rejected.
      (throw (IllegalArgumentException. (str "Unknown date period: " op))))))

;; adding term queries for from agg filters
(defn- add-term-query
  [query aggs row]
  ;; __treeLevel 0 means the row is a top-level bucket; aggs 0..level each add one filter, e.g.
  ;; level 1 adds two.
  (let [level (:__treeLevel row)
        terms (atom [])]
    (dotimes [i (inc level)]
      (let [agg (nth aggs i)
            col (:col agg)
            type (:type col)
            field (:field col)
            op (:op agg)
            agg-key (-> (get-key op field)
                      keyword)
            value (get row agg-key)

            filter
            ;; A DATE bucket value becomes a range covering its whole period; other values become a
            ;; term or a missing-field filter.
            (if (= "DATE" type)
              (let [[from to] (get-date-interval op value)]
                (get-range-filter col from to))
              (get-string-filter col value))]
        (swap! terms conj filter)))
    ;; concat appends to any filters already present in the query.
    (update-in query [:query :bool :filter :bool :must]
      concat @terms)))

;; Resolves agg and filter column references before building the filter query.
(defn get-filters-query [cols {:keys [aggs filters search]}]
  (let [aggs (utils/with-cols aggs cols)
        filters (utils/with-cols filters cols)]
    (get-filter-query filters search aggs cols)))

(defn get-filter-stats-query [cols query-params field]
  (let [filter-query (get-filters-query cols query-params)
        agg-query {:aggs {:fields_agg {:stats {:field field}}}}]
    (merge filter-query agg-query)))

(defn get-filter-cardinality-query [cols query-params field]
  (let [filter-query (get-filters-query cols query-params)
        agg-query {:aggs {:fields_agg {:cardinality {:field field :precision_threshold 1000}}}}]
    (merge filter-query agg-query)))

(defn get-filter-terms-query [cols query-params field size search-string]
  (let [filter-query (get-filters-query cols query-params)
        agg-query {:aggs {:fields_agg {:terms {:field field :size size :missing NULL_CONSTANT}}}}
        filter-query (if-not (str/blank? search-string)
                       ;; The literal "[empty value]", compared case-insensitively, selects
                       ;; documents without the field instead of matching text.
                       (if (= (str/lower-case search-string) "[empty value]")
                         (update-in filter-query [:query :bool :must_not] conj {:exists {:field field}})
                         ;; Other search text must match all its words across the default, ngram
                         ;; and edge-ngram subfields.
                         (update-in filter-query [:query :bool :filter :bool :must] conj {:multi_match
                                                                                          {:fields [(str field ".default")
                                                                                                    (str field ".ngram")
                                                                                                    (str field ".e_ngram")]
                                                                                           :query search-string :operator "and"}}))
                       filter-query)]
    (merge filter-query agg-query)))

(defn get-query [cols {:keys
                       [shows aggs pivot filters search limit row
                        advancedMode advancedFilterQuery]}]
  (let [shows (utils/with-cols shows cols)
        aggs (utils/with-cols aggs cols)
        pivot (utils/with-cols pivot cols)
        filters (utils/with-cols filters cols)
        query (if advancedMode
                ;; Advanced mode replaces both filter boxes and free-text search with the converted
                ;; advanced filter query.
                (to-es-bool-query advancedFilterQuery cols filters)
                (get-filter-query filters search aggs cols))]
    (cond
      ;filter catalog list
      row
      ;; A drilled-down row adds filters for each of its levels.
      (let [{level :__treeLevel} row]
        (cond->
          (add-term-query query aggs row)
          ;; Deeper aggs are added only while levels remain below the row, e.g. three aggs and
          ;; level 0.
          (< (inc level) (count aggs))
          (add-all-aggs-query shows (drop (inc level) aggs) pivot limit
            :data_aggs)))
      :else
      (cond->
        (cond
          ;without agg
          (and (empty? aggs)
            (empty? pivot))
          (->
            query
            (add-source-fields cols shows)
            ;totals for number columns
            (add-totals-query shows)
            (add-sort-query (utils/with-cols shows cols)))

          :else query)

        ;; Data aggs and then pivot aggs are merged onto the same query, so both can be present.
        (not (empty? aggs))
        (add-all-aggs-query shows aggs pivot limit
          :data_aggs)

        (not (empty? pivot))
        (add-all-aggs-query shows aggs pivot limit
          :pivot_aggs)))))
