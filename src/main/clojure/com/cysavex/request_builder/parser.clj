;; Turns a filter expression string into a parse tree and checks it against the known filters. It
;; first parses the string and flattens literal nodes. It then attaches line and column metadata,
;; reports any parse failure, rejects unknown or reserved column names, and finally turns date and
;; time strings into values based on each column's type. Every error is raised as a ParseException
;; carrying the index, line and column taken from node metadata.
(ns com.cysavex.request-builder.parser
  (:require [instaparse.core :as insta]
            [instaparse.line-col :as insta-lc]
            [instaparse.failure :refer [pprint-failure]]
            [clojure.java.io :as io]
            [com.cysavex.request-builder.utils :as utils]
            [clojure.walk :refer [postwalk]]
            [clojure.core.match :refer [match]]
            [clojure.string :as str])
  (:import (com.cysavex.request_builder ParseException)))

;; The grammar is loaded once from the classpath when the namespace loads; auto-whitespace allows
;; standard whitespace between tokens, and string-ci makes string terminals match
;; case-insensitively.
(def parser
  (-> (io/resource "grammar.bnf")
      (slurp)
      (insta/parser :auto-whitespace :standard :string-ci true)))

(defn parse [s]
  ;; With :total true a failed parse still yields a tree with a failure node inside, which
  ;; insta/get-failure later detects, instead of a bare failure object.
  (let [parsed (parser s :total true)]
    (postwalk
      (fn [form]
        (match form
          [:signed_numeric_literal & x]
          (if (utils/failure? (first x))
            (first x)
            (let [s (str/join x)]
              (if (str/includes? s ".")
                (Double. ^String s)
                (Long. ^String s))))

          [:boolean_literal x]
          (if (utils/failure? x)
            x
            ;; Anything other than "true" in any letter case becomes false.
            (Boolean/parseBoolean (.toLowerCase ^String x)))

          [:boolean_not x] x
          [:boolean_and x] x
          [:boolean_or x] x
          [:boolean_test x] x
          [:signed_numeric_literal x] x
          [:character_string_literal x] (if (string? x) (str/replace x "''" "'") x)

          [:in_value_list & items]
          items

          :else form))
      parsed)))

;; The walk's result is discarded and the input tree is returned unchanged; its only effect is to
;; throw on a column that matches no filter or that is a reserved word.
(defn validate [parsed, filters]
  (postwalk
    (fn [form]
      (let [{idx       :instaparse.gll/start-index
             line      :instaparse.gll/start-line
             column    :instaparse.gll/start-column} (meta form)]
        (match form
          [:column_reference column_name]
          (let [filter (utils/find-filter-by-name column_name filters)]
            (when-not filter
              (throw (ParseException. (str "Unknown column \"" column_name "\" at line " line ", column " column) idx line column nil)))

            (when (utils/reserved-word? column_name)
              (throw (ParseException. (str "Syntax error at line " line ", column " column) idx line column nil)))

            form)
          :else form))) parsed)
  parsed)

(defn coerce [parsed, filters]
  (postwalk
    (fn [form]
      (let [{idx    :instaparse.gll/start-index
             line   :instaparse.gll/start-line
             column :instaparse.gll/start-column} (meta form)]
        (match form
          [:in_predicate [:column_reference column_name] & tail]
          ;; The values come last, after "NOT" in a NOT IN.
          (let [filter (utils/find-filter-by-name column_name filters)
                values (last tail)]
            (try
              ;; cond-> applies every test that holds, but a column has a single type, so at most
              ;; one conversion applies.
              (cond-> form
                (= "DATE" (get-in filter [:col :type]))
                (assoc-in [(dec (count form))] (mapv #(if (string? %) (utils/parse-date %) %) values))

                (= "TIME" (get-in filter [:col :type]))
                (assoc-in [(dec (count form))] (mapv #(if (string? %) (utils/parse-time %) %) values)))
              (catch IllegalArgumentException e (throw (ParseException. (.getMessage e) idx line column nil)))))

          [:between_predicate [:column_reference column_name] value1 value2]
          (let [filter (utils/find-filter-by-name column_name filters)]
            (try
              ;; Each bound is checked on its own, so a string bound is parsed even when the other
              ;; bound is not a string.
              (cond-> form
                (and
                  (= "DATE" (get-in filter [:col :type]))
                  (string? value1))
                (update-in [2] utils/parse-date)

                (and
                  (= "DATE" (get-in filter [:col :type]))
                  (string? value2))
                (update-in [3] utils/parse-date)

                (and
                  (= "TIME" (get-in filter [:col :type]))
                  (string? value1))
                (update-in [2] utils/parse-time)

                (and
                  (= "TIME" (get-in filter [:col :type]))
                  (string? value2))
                (update-in [3] utils/parse-time))
              (catch IllegalArgumentException e (throw (ParseException. (.getMessage e) idx line column nil)))))

          [:comparison_predicate [:column_reference column_name] _op value]
          (let [filter (utils/find-filter-by-name column_name filters)]
            (try
              (cond-> form
                (and
                  (= "DATE" (get-in filter [:col :type]))
                  (string? value))
                (update-in [3] utils/parse-date)

                (and
                  (= "TIME" (get-in filter [:col :type]))
                  (string? value))
                (update-in [3] utils/parse-time))
              (catch IllegalArgumentException e (throw (ParseException. (.getMessage e) idx line column nil)))))

          :else form))) parsed))

(defn parse-with-validation [s, filters]
  ;; Blank input gives an empty tree and skips adding line and column spans, so no failure is found
  ;; and both passes return it unchanged.
  (let [parsed (if (str/blank? s) [] (parse s))
        parsed (if (not (empty? parsed)) (insta-lc/add-line-col-spans s parsed) parsed)]

    (if-let [{idx    :index
              line   :line
              column :column
              reason :reason
              :as failure} (insta/get-failure parsed)]
      ;; pprint-failure prints to standard output, so its text is captured as the exception
      ;; message; the expected tokens are passed as a Java list.
      (let [s (with-out-str
                (pprint-failure failure))]
        (throw (ParseException. s idx line column (java.util.ArrayList. (mapv :expecting reason))))))

    ;; Validation runs before coercion, so an unknown column is reported before coerce looks up its
    ;; filter.
    (-> (validate parsed filters)
        (coerce filters))))
