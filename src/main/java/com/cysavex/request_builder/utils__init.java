/*
 * Sets up the Clojure namespace com.cysavex.request-builder.utils as soon as the class is
 * initialised. The static block fills every field through __init0 and then __init1. It pushes this
 * namespace and this class's loader as thread bindings, runs load, and pops those bindings even if
 * load throws. load makes the namespace current and runs its loading function. Then, Var by Var,
 * it attaches each metadata map before binding the root to a constant or a fresh function object.
 * The fields are shared static state, so both init methods must finish before load reads them.
 */
package com.cysavex.request_builder;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Holds the Vars and metadata maps of the com.cysavex.request-builder.utils namespace. The
 * static initializer fills and binds all of them once, when the class is first initialised.
 */
public class utils__init {
    /**
     * Var for clojure.core/in-ns. load calls its root with nsSymbol so that everything run
     * afterwards during load sees this namespace as current.
     */
    public static Var inNsVar;
    /**
     * Namespace name as an unqualified symbol. It is passed to in-ns and compared with
     * clojureCoreSymbol in load.
     */
    public static AFn nsSymbol;
    /**
     * Used only in the comparison in load. nsSymbol names a different namespace, so that
     * comparison is unequal and the transaction branch always runs here.
     */
    public static AFn clojureCoreSymbol;
    /**
     * Each exported name gets a Var field, and for every Var except formatterVar an AFn metadata
     * field. The metadata holds :line, :column and :file, plus :arglists for functions. load pairs
     * them by calling setMeta and then bindRoot.
     */
    public static Var reservedWordsVar;
    public static AFn reservedWordsMeta;
    /**
     * Set of nine keywords bound as the root of reserved-words. Members are keywords, so a plain
     * string such as "and" is not equal to any of them.
     */
    public static AFn reservedWords;
    public static Var reservedWordPredVar;
    public static AFn reservedWordPredMeta;
    public static Var failurePredVar;
    public static AFn failurePredMeta;
    public static Var findFirstVar;
    public static AFn findFirstMeta;
    public static Var filterNameVar;
    public static AFn filterNameMeta;
    public static Var findFilterByNameVar;
    public static AFn findFilterByNameMeta;
    public static Var findFilterByFieldVar;
    public static AFn findFilterByFieldMeta;
    public static Var findFiltersByNameVar;
    public static AFn findFiltersByNameMeta;
    public static Var findFiltersByFieldVar;
    public static AFn findFiltersByFieldMeta;
    public static Var stripDoubleQuotesVar;
    public static AFn stripDoubleQuotesMeta;
    public static Var wrapDoubleQuotesVar;
    public static AFn wrapDoubleQuotesMeta;
    public static Var stripQuotesVar;
    public static AFn stripQuotesMeta;
    public static Var wrapQuotesVar;
    public static AFn wrapQuotesMeta;
    public static Var dateFormatVar;
    public static AFn dateFormatMeta;
    /**
     * Var from clj-time.format rather than from this namespace. It has no metadata field and is
     * never bound here; load only reads its root to build the three formatters.
     */
    public static Var formatterVar;
    public static Var dateTimeFormatVar;
    public static AFn dateTimeFormatMeta;
    public static Var timeFormatVar;
    public static AFn timeFormatMeta;
    public static Var defaultDateFormatterVar;
    public static AFn defaultDateFormatterMeta;
    public static Var defaultTimeFormatterVar;
    public static AFn defaultTimeFormatterMeta;
    public static Var tryParseVar;
    public static AFn tryParseMeta;
    public static Var parseDateVar;
    public static AFn parseDateMeta;
    public static Var parseTimeVar;
    public static AFn parseTimeMeta;
    public static Var formatDateVar;
    public static AFn formatDateMeta;
    public static Var formatTimeVar;
    public static AFn formatTimeMeta;
    public static Var nullConstantVar;
    public static AFn nullConstantMeta;
    /**
     * The long literal is autoboxed into this Object field and becomes the root of NULL_CONSTANT
     * unchanged. Code that matches against that Var sees exactly this value.
     */
    public static Object nullConstantValue;
    public static Var opValueMapVar;
    public static AFn opValueMapMeta;
    /**
     * Map from upper-case operation names to lower-case names, with 13 entries. Its keys are Java
     * strings, not keywords, so lookups must use strings.
     */
    public static AFn opValueMapEntries;
    public static Var isNumberVar;
    public static AFn isNumberMeta;
    public static Var getKeyVar;
    public static AFn getKeyMeta;
    public static Var stringTypeVar;
    public static AFn stringTypeMeta;
    public static Var numberTypeVar;
    public static AFn numberTypeMeta;
    public static Var searchTypeInVar;
    public static AFn searchTypeInMeta;
    public static Var exactMatchVar;
    public static AFn exactMatchMeta;
    public static Var edgeSearchVar;
    public static AFn edgeSearchMeta;
    public static Var fullSearchVar;
    public static AFn fullSearchMeta;
    public static Var fieldValueStringMapVar;
    public static AFn fieldValueStringMapMeta;
    /**
     * Map from type keywords to column paths, with eight entries. Three of them (STRING and the
     * two code-list location types) share the same path.
     */
    public static AFn fieldValueStringEntries;
    public static Var getFieldByTypeVar;
    public static AFn getFieldByTypeMeta;
    public static Var withColsVar;
    public static AFn withColsMeta;
    public static Var getCurrentQuarterVar;
    public static AFn getCurrentQuarterMeta;
    public static Var toDateIntervalVar;
    public static AFn toDateIntervalMeta;
    
    static {
        __init0();
        __init1();
        // Pushes thread bindings for the current namespace and the class loader, using this
        // class's own loader. in-ns sets the current namespace, which succeeds only while such a
        // thread binding exists.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("com.cysavex.request_builder.utils__init").getClassLoader());
        try {
            load();
        } finally {
            // Runs in finally so that a failure inside load still restores the thread's previous
            // namespace and loader bindings instead of leaving this namespace current.
            Var.popThreadBindings();
        }
    }
    
    /**
     * Makes the namespace current, runs its loading function, and then binds every Var in source
     * order. Later roots read earlier ones, so the sequence below must not be reordered
     * carelessly.
     */
    public static void load() {
        ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
        // Runs the namespace's loading function before any Var here is bound. Vars from other
        // namespaces, such as the clj-time formatter, must already have a callable root by the
        // time load uses them further down.
        new utils$loading__5569__auto____6386().invoke();
        if (!nsSymbol.equals(clojureCoreSymbol)) {
            try {
                // The anonymous function object runs inside an STM transaction. runInTransaction
                // retries it on conflict and declares a checked exception.
                LockingTransaction.runInTransaction(new utils$fn__6388());
            } catch (Exception e) {
                // sneakyThrow rethrows the caught exception as is, without wrapping it. Callers
                // therefore see the original exception type from class initialisation.
                throw Util.sneakyThrow(e);
            }
        }
        // Metadata is set before the root is bound, so the Var already carries its :line/:file
        // data when its value becomes visible.
        reservedWordsVar.setMeta((IPersistentMap)reservedWordsMeta);
        reservedWordsVar.bindRoot(reservedWords);
        reservedWordPredVar.setMeta((IPersistentMap)reservedWordPredMeta);
        // Each function Var gets a fresh instance of its function class as its root. Code that
        // dereferences the Var at call time receives this instance.
        reservedWordPredVar.bindRoot(new utils$reserved_word_QMARK_());
        failurePredVar.setMeta((IPersistentMap)failurePredMeta);
        failurePredVar.bindRoot(new utils$failure_QMARK_());
        findFirstVar.setMeta((IPersistentMap)findFirstMeta);
        findFirstVar.bindRoot(new utils$find_first());
        filterNameVar.setMeta((IPersistentMap)filterNameMeta);
        filterNameVar.bindRoot(new utils$filter_name());
        findFilterByNameVar.setMeta((IPersistentMap)findFilterByNameMeta);
        findFilterByNameVar.bindRoot(new utils$find_filter_by_name());
        findFilterByFieldVar.setMeta((IPersistentMap)findFilterByFieldMeta);
        findFilterByFieldVar.bindRoot(new utils$find_filter_by_field());
        findFiltersByNameVar.setMeta((IPersistentMap)findFiltersByNameMeta);
        findFiltersByNameVar.bindRoot(new utils$find_filters_by_name());
        findFiltersByFieldVar.setMeta((IPersistentMap)findFiltersByFieldMeta);
        findFiltersByFieldVar.bindRoot(new utils$find_filters_by_field());
        stripDoubleQuotesVar.setMeta((IPersistentMap)stripDoubleQuotesMeta);
        stripDoubleQuotesVar.bindRoot(new utils$strip_double_quotes());
        wrapDoubleQuotesVar.setMeta((IPersistentMap)wrapDoubleQuotesMeta);
        wrapDoubleQuotesVar.bindRoot(new utils$wrap_double_quotes());
        stripQuotesVar.setMeta((IPersistentMap)stripQuotesMeta);
        stripQuotesVar.bindRoot(new utils$strip_quotes());
        wrapQuotesVar.setMeta((IPersistentMap)wrapQuotesMeta);
        wrapQuotesVar.bindRoot(new utils$wrap_quotes());
        dateFormatVar.setMeta((IPersistentMap)dateFormatMeta);
        // Calls clj-time's formatter with a date-only pattern, and the resulting formatter object
        // becomes the root. If that function had no root yet, the cast to IFn would fail during
        // class initialisation.
        dateFormatVar.bindRoot(((IFn)formatterVar.getRawRoot()).invoke("yyyy-MM-dd"));
        dateTimeFormatVar.setMeta((IPersistentMap)dateTimeFormatMeta);
        // Same call with a combined date-and-time pattern. The default date formatter below reuses
        // this formatter, not the date-only one.
        dateTimeFormatVar.bindRoot(((IFn)formatterVar.getRawRoot()).invoke("yyyy-MM-dd HH:mm:ss"));
        timeFormatVar.setMeta((IPersistentMap)timeFormatMeta);
        timeFormatVar.bindRoot(((IFn)formatterVar.getRawRoot()).invoke("HH:mm:ss"));
        defaultDateFormatterVar.setMeta((IPersistentMap)defaultDateFormatterMeta);
        // Reads the root bound a few lines above rather than building a new formatter. If this ran
        // before that bindRoot, the Var would receive the unbound placeholder object instead of a
        // formatter.
        defaultDateFormatterVar.bindRoot(utils__init.dateTimeFormatVar.getRawRoot());
        defaultTimeFormatterVar.setMeta((IPersistentMap)defaultTimeFormatterMeta);
        // Aliases the time-only formatter in the same way, so this must stay after the time-format
        // binding.
        defaultTimeFormatterVar.bindRoot(utils__init.timeFormatVar.getRawRoot());
        tryParseVar.setMeta((IPersistentMap)tryParseMeta);
        // try-parse is marked :private in its metadata and takes a string plus a collection of
        // formatters.
        tryParseVar.bindRoot(new utils$try_parse());
        parseDateVar.setMeta((IPersistentMap)parseDateMeta);
        parseDateVar.bindRoot(new utils$parse_date());
        parseTimeVar.setMeta((IPersistentMap)parseTimeMeta);
        parseTimeVar.bindRoot(new utils$parse_time());
        formatDateVar.setMeta((IPersistentMap)formatDateMeta);
        formatDateVar.bindRoot(new utils$format_date());
        formatTimeVar.setMeta((IPersistentMap)formatTimeMeta);
        formatTimeVar.bindRoot(new utils$format_time());
        nullConstantVar.setMeta((IPersistentMap)nullConstantMeta);
        // Binds the preset long from nullConstantValue as a plain value; no function wraps it.
        nullConstantVar.bindRoot(nullConstantValue);
        opValueMapVar.setMeta((IPersistentMap)opValueMapMeta);
        // For example, looking up "APPROX_UNIQUE_COUNT" yields "cardinality", "UNIQUE_COUNT"
        // yields "exact_cardinality", and "VALUE" yields "terms". A key absent from the map gives
        // nil under ordinary map lookup.
        opValueMapVar.bindRoot(opValueMapEntries);
        isNumberVar.setMeta((IPersistentMap)isNumberMeta);
        isNumberVar.bindRoot(new utils$is_number_QMARK_());
        getKeyVar.setMeta((IPersistentMap)getKeyMeta);
        getKeyVar.bindRoot(new utils$get_key());
        stringTypeVar.setMeta((IPersistentMap)stringTypeMeta);
        stringTypeVar.bindRoot(new utils$string_type_QMARK_());
        numberTypeVar.setMeta((IPersistentMap)numberTypeMeta);
        numberTypeVar.bindRoot(new utils$number_type_QMARK_());
        searchTypeInVar.setMeta((IPersistentMap)searchTypeInMeta);
        searchTypeInVar.bindRoot(new utils$search_type_in());
        exactMatchVar.setMeta((IPersistentMap)exactMatchMeta);
        exactMatchVar.bindRoot(new utils$exact_match_QMARK_());
        edgeSearchVar.setMeta((IPersistentMap)edgeSearchMeta);
        edgeSearchVar.bindRoot(new utils$edge_search_QMARK_());
        fullSearchVar.setMeta((IPersistentMap)fullSearchMeta);
        fullSearchVar.bindRoot(new utils$full_search_QMARK_());
        fieldValueStringMapVar.setMeta((IPersistentMap)fieldValueStringMapMeta);
        // For example, looking up the keyword DATE yields "tuples.date_value". The string "DATE"
        // is a different key and is not found.
        fieldValueStringMapVar.bindRoot(fieldValueStringEntries);
        getFieldByTypeVar.setMeta((IPersistentMap)getFieldByTypeMeta);
        getFieldByTypeVar.bindRoot(new utils$get_field_by_type());
        withColsVar.setMeta((IPersistentMap)withColsMeta);
        withColsVar.bindRoot(new utils$with_cols());
        getCurrentQuarterVar.setMeta((IPersistentMap)getCurrentQuarterMeta);
        getCurrentQuarterVar.bindRoot(new utils$get_current_quarter());
        toDateIntervalVar.setMeta((IPersistentMap)toDateIntervalMeta);
        // Last binding in load. After it returns, every Var initialised in __init0 and __init1 has
        // both metadata and a root.
        toDateIntervalVar.bindRoot(new utils$to_date_interval());
    }
    
    /**
     * Interns each Var with RT.var, which creates the Var in its namespace if absent, and builds
     * the metadata maps and constant values. The work ends at formatDateVar, whose metadata is
     * built at the start of __init1, so both methods must run before load.
     */
    public static void __init0() {
        inNsVar = (Var)RT.var("clojure.core", "in-ns");
        nsSymbol = Symbol.intern(null, "com.cysavex.request-builder.utils");
        clojureCoreSymbol = Symbol.intern(null, "clojure.core");
        reservedWordsVar = (Var)RT.var("com.cysavex.request-builder.utils", "reserved-words");
        // Plain values get metadata without :arglists; only functions carry arglists.
        reservedWordsMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "line"), 7, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "com/cysavex/request_builder/utils.clj" });
        // Built with PersistentHashSet.create, so iteration order is not the order written here.
        reservedWords = PersistentHashSet.create(new Object[] { RT.keyword(null, "true"), RT.keyword(null, "like"), RT.keyword(null, "is"), RT.keyword(null, "or"), RT.keyword(null, "between"), RT.keyword(null, "not"), RT.keyword(null, "false"), RT.keyword(null, "and"), RT.keyword(null, "in") });
        reservedWordPredVar = (Var)RT.var("com.cysavex.request-builder.utils", "reserved-word?");
        // :arglists is a list holding one argument vector per arity. Here there is one arity,
        // taking s.
        reservedWordPredMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "s")))), RT.keyword(null, "line"), 9, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "com/cysavex/request_builder/utils.clj" });
        failurePredVar = (Var)RT.var("com.cysavex.request-builder.utils", "failure?");
        failurePredMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "x")))), RT.keyword(null, "line"), 12, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "com/cysavex/request_builder/utils.clj" });
        findFirstVar = (Var)RT.var("com.cysavex.request-builder.utils", "find-first");
        findFirstMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "p"), Symbol.intern(null, "coll")))), RT.keyword(null, "line"), 15, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "com/cysavex/request_builder/utils.clj" });
        filterNameVar = (Var)RT.var("com.cysavex.request-builder.utils", "filter-name");
        filterNameMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "f")))), RT.keyword(null, "line"), 18, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "com/cysavex/request_builder/utils.clj" });
        findFilterByNameVar = (Var)RT.var("com.cysavex.request-builder.utils", "find-filter-by-name");
        findFilterByNameMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "column-name"), Symbol.intern(null, "filters")))), RT.keyword(null, "line"), 21, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "com/cysavex/request_builder/utils.clj" });
        findFilterByFieldVar = (Var)RT.var("com.cysavex.request-builder.utils", "find-filter-by-field");
        findFilterByFieldMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "field"), Symbol.intern(null, "filters")))), RT.keyword(null, "line"), 24, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "com/cysavex/request_builder/utils.clj" });
        findFiltersByNameVar = (Var)RT.var("com.cysavex.request-builder.utils", "find-filters-by-name");
        findFiltersByNameMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "column-names"), Symbol.intern(null, "filters")))), RT.keyword(null, "line"), 27, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "com/cysavex/request_builder/utils.clj" });
        findFiltersByFieldVar = (Var)RT.var("com.cysavex.request-builder.utils", "find-filters-by-field");
        findFiltersByFieldMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "fields"), Symbol.intern(null, "filters")))), RT.keyword(null, "line"), 31, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "com/cysavex/request_builder/utils.clj" });
        stripDoubleQuotesVar = (Var)RT.var("com.cysavex.request-builder.utils", "strip-double-quotes");
        stripDoubleQuotesMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "s")))), RT.keyword(null, "line"), 35, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "com/cysavex/request_builder/utils.clj" });
        wrapDoubleQuotesVar = (Var)RT.var("com.cysavex.request-builder.utils", "wrap-double-quotes");
        wrapDoubleQuotesMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "s")))), RT.keyword(null, "line"), 41, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "com/cysavex/request_builder/utils.clj" });
        stripQuotesVar = (Var)RT.var("com.cysavex.request-builder.utils", "strip-quotes");
        stripQuotesMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "s")))), RT.keyword(null, "line"), 48, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "com/cysavex/request_builder/utils.clj" });
        wrapQuotesVar = (Var)RT.var("com.cysavex.request-builder.utils", "wrap-quotes");
        wrapQuotesMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "s")))), RT.keyword(null, "line"), 54, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "com/cysavex/request_builder/utils.clj" });
        dateFormatVar = (Var)RT.var("com.cysavex.request-builder.utils", "date-format");
        dateFormatMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "line"), 57, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "com/cysavex/request_builder/utils.clj" });
        // The only Var interned from another namespace besides in-ns. RT.var creates it if
        // clj-time.format has not defined it yet, but load relies on it having a function root.
        formatterVar = (Var)RT.var("clj-time.format", "formatter");
        dateTimeFormatVar = (Var)RT.var("com.cysavex.request-builder.utils", "date-time-format");
        dateTimeFormatMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "line"), 58, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "com/cysavex/request_builder/utils.clj" });
        timeFormatVar = (Var)RT.var("com.cysavex.request-builder.utils", "time-format");
        timeFormatMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "line"), 59, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "com/cysavex/request_builder/utils.clj" });
        defaultDateFormatterVar = (Var)RT.var("com.cysavex.request-builder.utils", "default-date-formatter");
        defaultDateFormatterMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "line"), 60, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "com/cysavex/request_builder/utils.clj" });
        defaultTimeFormatterVar = (Var)RT.var("com.cysavex.request-builder.utils", "default-time-formatter");
        defaultTimeFormatterMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "line"), 61, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "com/cysavex/request_builder/utils.clj" });
        tryParseVar = (Var)RT.var("com.cysavex.request-builder.utils", "try-parse");
        // :private true marks try-parse as not part of the namespace's public interface.
        tryParseMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "s"), Symbol.intern(null, "formatters")))), RT.keyword(null, "line"), 63, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "com/cysavex/request_builder/utils.clj" });
        parseDateVar = (Var)RT.var("com.cysavex.request-builder.utils", "parse-date");
        parseDateMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "s")))), RT.keyword(null, "line"), 75, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "com/cysavex/request_builder/utils.clj" });
        parseTimeVar = (Var)RT.var("com.cysavex.request-builder.utils", "parse-time");
        parseTimeMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "s")))), RT.keyword(null, "line"), 80, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "com/cysavex/request_builder/utils.clj" });
        formatDateVar = (Var)RT.var("com.cysavex.request-builder.utils", "format-date");
    }
    
    public static void __init1() {
        // Continues the metadata for format-date, whose Var was interned at the end of __init0. It
        // takes a single argument l.
        formatDateMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "l")))), RT.keyword(null, "line"), 85, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "com/cysavex/request_builder/utils.clj" });
        formatTimeVar = (Var)RT.var("com.cysavex.request-builder.utils", "format-time");
        formatTimeMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "l")))), RT.keyword(null, "line"), 90, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "com/cysavex/request_builder/utils.clj" });
        nullConstantVar = (Var)RT.var("com.cysavex.request-builder.utils", "NULL_CONSTANT");
        nullConstantMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "line"), 96, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "com/cysavex/request_builder/utils.clj" });
        // The literal is stored once here and bound unchanged in load.
        nullConstantValue = -9223372036854774784L;
        opValueMapVar = (Var)RT.var("com.cysavex.request-builder.utils", "op-value-map");
        opValueMapMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "line"), 98, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "com/cysavex/request_builder/utils.clj" });
        // Keys and values alternate in the array, giving 13 pairs. Duplicate keys in RT.map input
        // would collapse, and none appear here.
        opValueMapEntries = (AFn)RT.map(new Object[] { "YEAR", "year", "VALUE", "terms", "MONTH", "month", "SUM", "sum", "COUNT", "value_count", "AVG", "avg", "MIN", "min", "APPROX_UNIQUE_COUNT", "cardinality", "QUARTER", "quarter", "MAX", "max", "UNIQUE_COUNT", "exact_cardinality", "DAY", "day", "HOUR", "hour" });
        isNumberVar = (Var)RT.var("com.cysavex.request-builder.utils", "is-number?");
        isNumberMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "s")))), RT.keyword(null, "line"), 113, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "com/cysavex/request_builder/utils.clj" });
        getKeyVar = (Var)RT.var("com.cysavex.request-builder.utils", "get-key");
        // The arglist [& tokens] marks get-key as variadic, accepting any number of tokens
        // including none.
        getKeyMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "&"), Symbol.intern(null, "tokens")))), RT.keyword(null, "line"), 122, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "com/cysavex/request_builder/utils.clj" });
        stringTypeVar = (Var)RT.var("com.cysavex.request-builder.utils", "string-type?");
        stringTypeMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "tag-item")))), RT.keyword(null, "line"), 127, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "com/cysavex/request_builder/utils.clj" });
        numberTypeVar = (Var)RT.var("com.cysavex.request-builder.utils", "number-type?");
        numberTypeMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "tag-item")))), RT.keyword(null, "line"), 130, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "com/cysavex/request_builder/utils.clj" });
        searchTypeInVar = (Var)RT.var("com.cysavex.request-builder.utils", "search-type-in");
        searchTypeInMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "types"), Symbol.intern(null, "col")))), RT.keyword(null, "line"), 133, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "com/cysavex/request_builder/utils.clj" });
        exactMatchVar = (Var)RT.var("com.cysavex.request-builder.utils", "exact-match?");
        exactMatchMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "col")))), RT.keyword(null, "line"), 136, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "com/cysavex/request_builder/utils.clj" });
        edgeSearchVar = (Var)RT.var("com.cysavex.request-builder.utils", "edge-search?");
        edgeSearchMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "col")))), RT.keyword(null, "line"), 139, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "com/cysavex/request_builder/utils.clj" });
        fullSearchVar = (Var)RT.var("com.cysavex.request-builder.utils", "full-search?");
        fullSearchMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "col")))), RT.keyword(null, "line"), 142, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "com/cysavex/request_builder/utils.clj" });
        fieldValueStringMapVar = (Var)RT.var("com.cysavex.request-builder.utils", "field-value-string-map");
        fieldValueStringMapMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "line"), 145, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "com/cysavex/request_builder/utils.clj" });
        // Eight keyword keys alternate with path strings. LOCATION_LAT_LON maps to its own
        // location column, while the other two location types reuse the raw string column.
        fieldValueStringEntries = (AFn)RT.map(new Object[] { RT.keyword(null, "STRING"), "tuples.str_value_raw", RT.keyword(null, "DECIMAL"), "tuples.double_value", RT.keyword(null, "DATE"), "tuples.date_value", RT.keyword(null, "TIME"), "tuples.time_value", RT.keyword(null, "BOOLEAN"), "tuples.bool_value", RT.keyword(null, "LOCATION_LAT_LON"), "tuples.location_value", RT.keyword(null, "LOCATION_COUNTRY_CODES"), "tuples.str_value_raw", RT.keyword(null, "LOCATION_USA_STATE_CODES"), "tuples.str_value_raw" });
        getFieldByTypeVar = (Var)RT.var("com.cysavex.request-builder.utils", "get-field-by-type");
        getFieldByTypeMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "type"), Symbol.intern(null, "value")))), RT.keyword(null, "line"), 155, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "com/cysavex/request_builder/utils.clj" });
        withColsVar = (Var)RT.var("com.cysavex.request-builder.utils", "with-cols");
        withColsMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "coll"), Symbol.intern(null, "cols")))), RT.keyword(null, "line"), 161, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "com/cysavex/request_builder/utils.clj" });
        getCurrentQuarterVar = (Var)RT.var("com.cysavex.request-builder.utils", "get-current-quarter");
        // Tuple.create() with no arguments gives an empty argument vector, recording that
        // get-current-quarter takes no arguments. :private true limits it to this namespace's
        // interface.
        getCurrentQuarterMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create())), RT.keyword(null, "line"), 167, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "com/cysavex/request_builder/utils.clj" });
        toDateIntervalVar = (Var)RT.var("com.cysavex.request-builder.utils", "to-date-interval");
        // Final metadata map: to-date-interval takes one argument, period. Once this is set, every
        // field load reads has been assigned.
        toDateIntervalMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "period")))), RT.keyword(null, "line"), 170, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "com/cysavex/request_builder/utils.clj" });
    }
}
