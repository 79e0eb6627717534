;; Adapts string-based callers to the request-builder functions. Each method decodes its JSON
;; string arguments into Clojure data with keyword keys and hands them to one builder function. All
;; but one then encode the result back into a JSON string. The methods share no state, so they can
;; be called in any order.
(ns com.cysavex.request-builder.core
  (:require [com.cysavex.request-builder.request-builder :refer [get-query get-filters-query get-filter-stats-query get-filter-terms-query get-filter-cardinality-query]]
            [com.cysavex.request-builder.auto-complete :refer [get-auto-complete-list]]
            [com.cysavex.request-builder.es-converter :refer [to-es-bool-query]]
            [com.cysavex.request-builder.filter-converter :refer [to-filters from-filters]]
            [cheshire.core :refer [parse-string generate-string]]))

(defn -toESBoolQuery [this s cols filters]
  ;; Passing true to parse-string turns JSON object keys into keywords, so the builders see :name
  ;; rather than "name". Input that is not valid JSON throws from Cheshire before any builder runs.
  (let [cols (parse-string cols true)
        filters (parse-string filters true)]
    (generate-string
      (to-es-bool-query s cols filters))))

;; s and idx reach the builder as they are; only cols and filters are decoded.
(defn -getAutoCompleteList [this s idx cols filters]
  (let [cols (parse-string cols true)
        filters (parse-string filters true)]
    (generate-string
      (get-auto-complete-list s idx cols filters))))

(defn -fromFilters [this cols filters]
  (let [cols (parse-string cols true)
        filters (parse-string filters true)]
    ;; Unlike its siblings, this returns the value from from-filters directly instead of encoding
    ;; it as JSON.
    (from-filters cols filters)))

(defn -toFilters [this s cols filters]
  (let [cols (parse-string cols true)
        filters (parse-string filters true)]
    (generate-string
      (to-filters s cols filters))))

;; field, size and search-string are passed through undecoded.
(defn -getFilterTermsQuery [this cols query-params field size search-string]
  (let [cols (parse-string cols true)
        query-params (parse-string query-params true)]
    (generate-string
      (get-filter-terms-query cols query-params field size search-string))))

(defn -getFilterStatsQuery [this cols query-params field]
  (let [cols (parse-string cols true)
        query-params (parse-string query-params true)]
    (generate-string
      (get-filter-stats-query cols query-params field))))

(defn -getFilterCardinalityQuery [this cols query-params field]
  (let [cols (parse-string cols true)
        query-params (parse-string query-params true)]
    (generate-string
      (get-filter-cardinality-query cols query-params field))))

(defn -getFiltersQuery [this cols query-params]
  (let [cols (parse-string cols true)
        query-params (parse-string query-params true)]
    (generate-string
      (get-filters-query cols query-params))))

(defn -getQuery [this cols query-params]
  (let [cols (parse-string cols true)
        query-params (parse-string query-params true)]
    (generate-string
      (get-query cols query-params))))
