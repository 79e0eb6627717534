;; Shared helpers for turning parsed filter and column descriptions into query pieces. They quote
;; or unquote identifiers and literals, convert date and time strings to epoch milliseconds and
;; back, and find filters and column definitions by name or field. They also map aggregation names
;; and column types to query names and document field paths. Relative period names become `[from
;; to]` pairs of day-start milliseconds. The functions share no mutable state, so call order does
;; not matter.
(ns com.cysavex.request-builder.utils
  (:require [clojure.string :as str]
            [clj-time.format :as f]
            [clj-time.coerce :as c]
            [clj-time.core :as t])
  (:import (org.joda.time DateTime)))

(def reserved-words
  #{:true :like :is :or :between :not :false :and :in})

(defn reserved-word? [s]
  ;; The check ignores case, so "AND", "And" and "and" all count as reserved.
  (contains? reserved-words (keyword (str/lower-case s))))

(defn failure? [x]
  (and (vector? x)
       ;; Matches the vector instaparse returns when parsing fails, whose first element is
       ;; `:instaparse/failure`.
       (= :instaparse/failure (first x))))

(defn find-first [p coll] (first (filter p coll)))

(defn filter-name [f] (get-in f [:col :name]))

(defn find-filter-by-name [column-name filters]
  (find-first #(= column-name (filter-name %))
              filters))

(defn find-filter-by-field [field filters]
  (find-first #(= field (:field %))
              filters))

(defn find-filters-by-name [column-names filters]
  (let [column-names-set (set column-names)]
    ;; A filter is kept when its column name is in the given set, and filters keep their original
    ;; order. Wrapping the name in a one-element vector lets the set act as the predicate.
    (filterv #(some column-names-set [(filter-name %)]) filters)))

(defn find-filters-by-field [fields filters]
  (let [field-set (set fields)]
    (filterv #(some field-set [(:field %)]) filters)))

(defn strip-double-quotes [s]
  ;; Removes at most one quote from each end. For example, `"abc"` with quotes becomes abc. The end
  ;; check looks at the original string, so a lone `"` becomes an empty string.
  (let [without-first (if (str/starts-with? s "\"") (rest s) s)
        without-last (if (str/ends-with? s "\"") (drop-last without-first) without-first)]
    (str/join without-last)))

(defn wrap-double-quotes [s]
  ;; Plain identifiers such as order_id stay bare. Reserved words like "or" and names with spaces
  ;; or a leading digit, such as 2nd col, get double quotes.
  (if (and (not (reserved-word? s))
           (re-matches #"[a-zA-Z_]+[a-zA-Z_0-9]*" s))
    s
    (str "\"" s "\"")))

(defn strip-quotes [s]
  (let [without-first (if (str/starts-with? s "'") (rest s) s)
        without-last (if (str/ends-with? s "'") (drop-last without-first) without-first)]
    (str/join without-last)))

(defn wrap-quotes [s]
  (str "'" s "'"))

(def date-format (f/formatter "yyyy-MM-dd"))
(def date-time-format (f/formatter "yyyy-MM-dd HH:mm:ss"))
(def time-format (f/formatter "HH:mm:ss"))

(def default-date-formatter date-time-format)
(def default-time-formatter time-format)

;; Tries each formatter in turn; rethrows the first parse error if none match.
(defn ^:private try-parse [s formatters]
  ;; `first-exception` keeps only the earliest failure, so the error reported comes from the first
  ;; formatter tried.
  (loop [[f1 & fs1] formatters
         first-exception nil]
    (if (nil? f1)
      (throw first-exception)
      (let [d (try
                (f/parse f1 s)
                (catch IllegalArgumentException e e))]
        ;; A caught IllegalArgumentException, or a subclass such as an out-of-range day, counts
        ;; as a failure. A successful parse returns a DateTime.
        (if-not (instance? IllegalArgumentException d)
          d
          (recur fs1 (or first-exception d)))))))

(defn parse-date [^String s]
  ;; The full timestamp format is tried before the bare date. For example, "2020-01-05" fails the
  ;; first format, matches the second, and gives midnight of that day in milliseconds.
  (c/to-long (try-parse s [date-time-format date-format])))

(defn parse-time [^String s]
  ;; The time is measured from the epoch day, so "10:00:00" parses to 36000000 under the
  ;; formatter's default zone.
  (c/to-long (try-parse s [time-format])))

(defn format-date [l]
  (f/unparse default-date-formatter (c/from-long l)))

(defn format-time [l]
  ;; Coercing with `long` first lets fractional or boxed numeric values be formatted too.
  (f/unparse default-time-formatter (c/from-long (long l))))

(def NULL_CONSTANT -9223372036854774784)

(def op-value-map
  {"VALUE"                 "terms"
   "COUNT"                 "value_count"
   "UNIQUE_COUNT"          "exact_cardinality"
   "APPROX_UNIQUE_COUNT"   "cardinality"
   "SUM"                   "sum"
   "AVG"                   "avg"
   "MIN"                   "min"
   "MAX"                   "max"
   "YEAR"                  "year"
   "QUARTER"               "quarter"
   "MONTH"                 "month"
   "DAY"                   "day"
   "HOUR"                  "hour"})

(defn is-number? [s]
  ;; The value must parse as a double. A leading zero is accepted only as "0.", so "0.5" and "12"
  ;; give true, while "0123", "abc" and nil give false.
  (boolean (try (Double/parseDouble s)
                (if (str/starts-with? s "0.")
                  true
                  (not (str/starts-with? s "0")))
                (catch Exception e false))))

(defn get-key [& tokens]
  ;; Nil and false tokens are dropped before joining, so ("a" nil "b") gives "a_b".
  (str/join "_" (filter identity tokens)))

(defn string-type? [tag-item]
  (contains? #{"LOCATION_USA_STATE_CODES" "STRING" "LOCATION_COUNTRY_CODES"}
             (-> tag-item :col :type)))

(defn number-type? [tag-item]
  (contains? #{"DECIMAL"}
             (-> tag-item :col :type)))

(defn search-type-in [types col]
  ;; The column's searchType setting is turned into a keyword. The result is that keyword when it
  ;; is in `types`, otherwise nil.
  (some #{(keyword (get-in col [:settings :searchType]))} types))

(defn exact-match? [col]
  (search-type-in [:EXACT_MATCH] col))

(defn edge-search? [col]
  (search-type-in [:EDGE] col))

(defn full-search? [col]
  (search-type-in [:FULL] col))

(def field-value-string-map
  {
   :STRING                   "tuples.str_value_raw"
   :DECIMAL                  "tuples.double_value"
   :DATE                     "tuples.date_value"
   :TIME                     "tuples.time_value"
   :BOOLEAN                  "tuples.bool_value"
   :LOCATION_LAT_LON         "tuples.location_value"
   :LOCATION_COUNTRY_CODES   "tuples.str_value_raw"
   :LOCATION_USA_STATE_CODES "tuples.str_value_raw"
   })

(defn get-field-by-type
  [type value]

  ;; a blank string for a bool column is treated as a string value
  (let [type (if (and (= type "BOOLEAN") (string? value) (str/blank? value))
               "STRING"
               type)]
    {(field-value-string-map (keyword type)) value}))

(defn with-cols [coll cols]
  (mapv (fn [{:as item :keys [field]}]
          ;; Items without a top-level :field fall back to the field under :show. :col is nil when
          ;; no column matches.
          (let [field (or field (-> item :show :field))]
            (assoc item :col (find-first #(= field (:field %)) cols))))
        coll))

(defn ^:private get-current-quarter []
  ;; Returns a zero-based quarter. May is month 5, so (5 - 1) / 3 is truncated to 1.
  (int (/ (dec (.getMonthOfYear (t/now))) 3)))

(defn to-date-interval [period]
  ;; `this-week` is one day before the Monday of the current ISO week. `this-quarter` is the first
  ;; of the quarter's opening month, for example the 1st of April when the quarter is 1.
  (let [today (t/with-time-at-start-of-day (t/now))
        this-week (t/minus (.withDayOfWeek ^DateTime today 1) (t/days 1))
        this-month (.withDayOfMonth ^DateTime today 1)
        this-quarter (.withMonthOfYear ^DateTime this-month (inc (* 3 (get-current-quarter))))
        this-year (.withDayOfYear ^DateTime this-month 1)
        quarter (t/months 3)]
    ;; An unknown period name makes `case` throw IllegalArgumentException.
    (->> (case (keyword period)
           :last_year              (let [from (t/minus this-year (t/years 1))]
                                     [from (t/plus from (t/years 1))])
           :last_quarter           (let [from (t/minus this-quarter quarter)]
                                     [from (t/plus from quarter)])
           :last_month             (let [from (t/minus this-month (t/months 1))]
                                     [from (t/plus from (t/months 1))])
           :last_week              (let [from (t/minus this-week (t/weeks 1))]
                                     [from (t/plus from (t/weeks 1))])
           :yesterday              (let [from (t/minus today (t/days 1))]
                                     [from (t/plus from (t/days 1))])
           :last_28_days           (let [from (t/minus today (t/days 28))]
                                     [from (t/plus from (t/days 28))])
           :last_14_days           (let [from (t/minus today (t/days 14))]
                                     [from (t/plus from (t/days 14))])
           :last_7_days            (let [from (t/minus today (t/days 7))]
                                     [from (t/plus from (t/days 7))])
           :last_30_days           (let [from (t/minus today (t/days 30))]
                                     [from (t/plus from (t/days 30))])
           :this_year              [this-year (t/plus this-year (t/years 1))]
           :this_quarter           [this-quarter (t/plus this-quarter quarter)]
           :this_month             [this-month (t/plus this-month (t/months 1))]
           :this_week              [this-week (t/plus this-week (t/weeks 1))]
           :today                  [today (t/plus today (t/days 1))]
           :tomorrow               (let [from (t/plus today (t/days 1))]
                                     [from (t/plus from (t/days 1))])
           :next_week              (let [from (t/plus this-week (t/weeks 1))]
                                     [from (t/plus from (t/weeks 1))])
           :next_month             (let [from (t/plus this-month (t/months 1))]
                                     [from (t/plus from (t/months 1))])
           :next_quarter           (let [from (t/plus this-quarter quarter)]
                                     [from (t/plus from quarter)])
           :next_year              (let [from (t/plus this-year (t/years 1))]
                                     [from (t/plus from (t/years 1))])
           :year_to_date           [this-year today])
         ;; One day is taken off the end bound, so both bounds fall on inclusive day starts. For
         ;; example, :today gives [today today], and :this_month in May gives May 1 to May 31.
         (#(let [[from to] %]
             [(c/to-long from) (c/to-long (t/minus to (t/days 1)))])))))
