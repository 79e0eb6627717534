/*
 * Registers the Clojure namespace com.cysavex.request-builder.request-builder and defines its 18
 * functions as vars, each with a metadata map and a function object as its root value. Class
 * initialisation first fills every static field in __init0, then pushes the namespace and loader
 * bindings and calls load. load switches into the namespace, runs its loading function, registers
 * the namespace in a transaction, and then gives each var its metadata followed by its root
 * binding. The static fields are shared between the two methods, so load depends on __init0 having
 * run first; each Var field is paired with the AFn field declared right after it, which holds that
 * var's metadata.
 */
package com.cysavex.request_builder;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Loader class for the Clojure namespace com.cysavex.request-builder.request-builder. Clojure
 * munges the hyphens in the namespace name to the underscores of this package and class name, so
 * the two spellings must be kept in step when either is renamed.
 */
public class request_builder__init {
/**
 * The in-ns var from clojure.core, whose root function load calls to switch into this namespace.
 */
public static Var const__0;
/**
 * Unqualified symbol naming this namespace, passed to in-ns and compared against const__2 to
 * decide whether the registration transaction runs.
 */
public static AFn const__1;
/**
 * Unqualified clojure.core symbol, used only in that comparison.
 */
public static AFn const__2;
/**
 * The add-source-fields var; from here on, each Var field is followed by the AFn field holding its
 * metadata map, which load applies before binding the root.
 */
public static Var const__3;
/**
 * Metadata for add-source-fields: private, one argument vector of query, cols and shows, plus
 * source file and position.
 */
public static AFn const__12;
public static Var const__13;
public static AFn const__16;
public static Var const__17;
public static AFn const__20;
public static Var const__21;
public static AFn const__24;
public static Var const__25;
public static AFn const__28;
public static Var const__29;
public static AFn const__32;
public static Var const__33;
public static AFn const__36;
public static Var const__37;
public static AFn const__40;
public static Var const__41;
public static AFn const__44;
public static Var const__45;
public static AFn const__48;
public static Var const__49;
public static AFn const__52;
public static Var const__53;
public static AFn const__57;
public static Var const__58;
public static AFn const__61;
public static Var const__62;
public static AFn const__65;
public static Var const__66;
public static AFn const__69;
public static Var const__70;
public static AFn const__73;
public static Var const__74;
public static AFn const__77;
public static Var const__78;
public static AFn const__81;

// Creates the vars, then loads the namespace with its loader bound
static {
    // Must come before load, because load reads every const__ field and they are all null until
    // __init0 assigns them.
    __init0();
    // Looks up this class by name to obtain its own class loader, and pushes thread bindings for
    // the current namespace and loader so that code run during load resolves against them.
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("com.cysavex.request_builder.request_builder__init").getClassLoader());
    try {
        load();
    } finally {
        // Pops the bindings pushed above even when load throws, so the thread's binding frame is
        // left as it was before initialisation.
        Var.popThreadBindings();
    }
}

/**
 * Public so it can be called directly, but it reads the static fields and so needs __init0 to have
 * run; the static initialiser keeps that order.
 */
public static void load(){
    ((IFn)const__0.getRawRoot()).invoke(const__1);
    // Runs the namespace's loading function with no arguments; it finishes before any var here
    // gets a root binding.
    new request_builder$loading__5569__auto____38().invoke();
    // clojure.core itself needs no namespace registration
    if(!const__1.equals(const__2)) {
        try {
            // The registration function runs inside an STM transaction, which may retry it if it
            // conflicts with another transaction.
            LockingTransaction.runInTransaction(new request_builder$fn__6676());
        } catch(Exception e) {
            // sneakyThrow rethrows the original exception unwrapped, including checked exceptions,
            // so callers of load see the real cause.
            throw Util.sneakyThrow(e);
        }
    }
    // Metadata is set before the root is bound, so the var already carries :private, :arglists and
    // source position once it holds its function.
    const__3.setMeta((IPersistentMap)const__12);
    // Each bindRoot installs a fresh function instance as the var's root; reloading this class
    // replaces the roots of the existing vars rather than creating new vars.
    const__3.bindRoot(new request_builder$add_source_fields());
    const__13.setMeta((IPersistentMap)const__16);
    const__13.bindRoot(new request_builder$get_sort_field_by_type());
    const__17.setMeta((IPersistentMap)const__20);
    const__17.bindRoot(new request_builder$get_string_filter());
    const__21.setMeta((IPersistentMap)const__24);
    // get-range-filter is one of the 7 vars whose metadata has no :private key, so code in other
    // namespaces can refer to it; the other 11 are private.
    const__21.bindRoot(new request_builder$get_range_filter());
    const__25.setMeta((IPersistentMap)const__28);
    const__25.bindRoot(new request_builder$get_filter_query());
    const__29.setMeta((IPersistentMap)const__32);
    const__29.bindRoot(new request_builder$add_sort_query());
    const__33.setMeta((IPersistentMap)const__36);
    const__33.bindRoot(new request_builder$get_deep_sort_key());
    const__37.setMeta((IPersistentMap)const__40);
    const__37.bindRoot(new request_builder$add_metrics_to_path());
    const__41.setMeta((IPersistentMap)const__44);
    const__41.bindRoot(new request_builder$create_aggs_query());
    const__45.setMeta((IPersistentMap)const__48);
    const__45.bindRoot(new request_builder$add_all_aggs_query());
    const__49.setMeta((IPersistentMap)const__52);
    const__49.bindRoot(new request_builder$add_totals_query());
    const__53.setMeta((IPersistentMap)const__57);
    // get-date-interval is the only var in this namespace whose metadata carries a :doc string.
    const__53.bindRoot(new request_builder$get_date_interval());
    const__58.setMeta((IPersistentMap)const__61);
    const__58.bindRoot(new request_builder$add_term_query());
    const__62.setMeta((IPersistentMap)const__65);
    const__62.bindRoot(new request_builder$get_filters_query());
    const__66.setMeta((IPersistentMap)const__69);
    const__66.bindRoot(new request_builder$get_filter_stats_query());
    const__70.setMeta((IPersistentMap)const__73);
    const__70.bindRoot(new request_builder$get_filter_cardinality_query());
    const__74.setMeta((IPersistentMap)const__77);
    const__74.bindRoot(new request_builder$get_filter_terms_query());
    const__78.setMeta((IPersistentMap)const__81);
    // get-query is bound last; its metadata shows it takes cols plus an options map, so it is the
    // widest public function this namespace defines.
    const__78.bindRoot(new request_builder$get_query());
}

/**
 * Every RT.var call interns the var in the named namespace, creating the namespace and an unbound
 * var if they do not yet exist, so load can set metadata and roots on them.
 */
public static void __init0(){
    const__0 = (Var)RT.var("clojure.core", "in-ns");
    // A null namespace argument makes an unqualified symbol, which is what in-ns needs as its
    // argument.
    const__1 = (AFn)Symbol.intern((String)null, "com.cysavex.request-builder.request-builder");
    const__2 = (AFn)Symbol.intern((String)null, "clojure.core");
    const__3 = (Var)RT.var("com.cysavex.request-builder.request-builder", "add-source-fields");
    // Each metadata map is built from alternating key and value arguments; :arglists is a list
    // holding one argument vector, because each function here has a single arity.
    const__12 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "query"), Symbol.intern((String)null, "cols"), Symbol.intern((String)null, "shows"))})), RT.keyword((String)null, "line"), Integer.valueOf(12), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/cysavex/request_builder/request_builder.clj");
    const__13 = (Var)RT.var("com.cysavex.request-builder.request-builder", "get-sort-field-by-type");
    // The argument vector starts with a map destructuring form {:keys [type field]}, so the first
    // argument is a map whose type and field entries are bound by name, followed by a plain value
    // argument.
    const__16 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "type"), Symbol.intern((String)null, "field"))), Symbol.intern((String)null, "value"))})), RT.keyword((String)null, "line"), Integer.valueOf(16), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/cysavex/request_builder/request_builder.clj");
    const__17 = (Var)RT.var("com.cysavex.request-builder.request-builder", "get-string-filter");
    const__20 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "field"), Symbol.intern((String)null, "type"))), Symbol.intern((String)null, "value"))})), RT.keyword((String)null, "line"), Integer.valueOf(21), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/cysavex/request_builder/request_builder.clj");
    const__21 = (Var)RT.var("com.cysavex.request-builder.request-builder", "get-range-filter");
    // Unlike its neighbours this map has no :private entry, matching get-range-filter being
    // public; its argument vector takes a destructured field and type map plus two values.
    const__24 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "field"), Symbol.intern((String)null, "type"))), Symbol.intern((String)null, "value1"), Symbol.intern((String)null, "value2"))})), RT.keyword((String)null, "line"), Integer.valueOf(32), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/cysavex/request_builder/request_builder.clj");
    const__25 = (Var)RT.var("com.cysavex.request-builder.request-builder", "get-filter-query");
    // get-filter-query is private and takes four positional arguments: filters, search, aggs and
    // cols.
    const__28 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "filters"), Symbol.intern((String)null, "search"), Symbol.intern((String)null, "aggs"), Symbol.intern((String)null, "cols"))})), RT.keyword((String)null, "line"), Integer.valueOf(45), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/cysavex/request_builder/request_builder.clj");
    const__29 = (Var)RT.var("com.cysavex.request-builder.request-builder", "add-sort-query");
    const__32 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "query"), Symbol.intern((String)null, "shows"))})), RT.keyword((String)null, "line"), Integer.valueOf(165), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/cysavex/request_builder/request_builder.clj");
    const__33 = (Var)RT.var("com.cysavex.request-builder.request-builder", "get-deep-sort-key");
    // The destructured map binds aggKeyPath, field and isCount, with axis as a second argument.
    const__36 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "aggKeyPath"), Symbol.intern((String)null, "field"), Symbol.intern((String)null, "isCount"))), Symbol.intern((String)null, "axis"))})), RT.keyword((String)null, "line"), Integer.valueOf(182), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/cysavex/request_builder/request_builder.clj");
    const__37 = (Var)RT.var("com.cysavex.request-builder.request-builder", "add-metrics-to-path");
    const__40 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "query"), Symbol.intern((String)null, "query-path"), Symbol.intern((String)null, "shows"))})), RT.keyword((String)null, "line"), Integer.valueOf(190), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/cysavex/request_builder/request_builder.clj");
    const__41 = (Var)RT.var("com.cysavex.request-builder.request-builder", "create-aggs-query");
    // This argument vector has eight elements and is built with RT.vector rather than
    // Tuple.create; the seventh element {agg-limit :aggData, pivot-limit :pivotData} binds
    // agg-limit to the :aggData entry and pivot-limit to the :pivotData entry of that argument.
    const__44 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null, "query"), Symbol.intern((String)null, "query-path"), Symbol.intern((String)null, "aggregation-name"), Symbol.intern((String)null, "shows"), Symbol.intern((String)null, "all-aggs"), Symbol.intern((String)null, "aggs"), RT.map(Symbol.intern((String)null, "agg-limit"), RT.keyword((String)null, "aggData"), Symbol.intern((String)null, "pivot-limit"), RT.keyword((String)null, "pivotData")), Symbol.intern((String)null, "sub-aggs")})})), RT.keyword((String)null, "line"), Integer.valueOf(203), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/cysavex/request_builder/request_builder.clj");
    const__45 = (Var)RT.var("com.cysavex.request-builder.request-builder", "add-all-aggs-query");
    // add-all-aggs-query takes six positional arguments, ending with limit and aggregation-name.
    const__48 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "query"), Symbol.intern((String)null, "shows"), Symbol.intern((String)null, "aggs"), Symbol.intern((String)null, "pivot"), Symbol.intern((String)null, "limit"), Symbol.intern((String)null, "aggregation-name"))})), RT.keyword((String)null, "line"), Integer.valueOf(260), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/cysavex/request_builder/request_builder.clj");
    const__49 = (Var)RT.var("com.cysavex.request-builder.request-builder", "add-totals-query");
    const__52 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "query"), Symbol.intern((String)null, "shows"))})), RT.keyword((String)null, "line"), Integer.valueOf(275), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/cysavex/request_builder/request_builder.clj");
    const__53 = (Var)RT.var("com.cysavex.request-builder.request-builder", "get-date-interval");
    // The :doc entry sits between :arglists and :line; the key order of these maps does not affect
    // lookup.
    const__57 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "op"), Symbol.intern((String)null, "from"))})), RT.keyword((String)null, "doc"), "search for fn in clj-time with name of period (plural) and return full time interval", RT.keyword((String)null, "line"), Integer.valueOf(284), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/cysavex/request_builder/request_builder.clj");
    const__58 = (Var)RT.var("com.cysavex.request-builder.request-builder", "add-term-query");
    const__61 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "query"), Symbol.intern((String)null, "aggs"), Symbol.intern((String)null, "row"))})), RT.keyword((String)null, "line"), Integer.valueOf(296), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/cysavex/request_builder/request_builder.clj");
    const__62 = (Var)RT.var("com.cysavex.request-builder.request-builder", "get-filters-query");
    // get-filters-query takes cols and a map whose aggs, filters and search entries are bound by
    // :keys destructuring, the same three values get-filter-query takes positionally.
    const__65 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "cols"), RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "aggs"), Symbol.intern((String)null, "filters"), Symbol.intern((String)null, "search"))))})), RT.keyword((String)null, "line"), Integer.valueOf(311), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/cysavex/request_builder/request_builder.clj");
    const__66 = (Var)RT.var("com.cysavex.request-builder.request-builder", "get-filter-stats-query");
    // The stats and cardinality queries share the same argument vector of cols, query-params and
    // field.
    const__69 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "cols"), Symbol.intern((String)null, "query-params"), Symbol.intern((String)null, "field"))})), RT.keyword((String)null, "line"), Integer.valueOf(316), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/cysavex/request_builder/request_builder.clj");
    const__70 = (Var)RT.var("com.cysavex.request-builder.request-builder", "get-filter-cardinality-query");
    const__73 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "cols"), Symbol.intern((String)null, "query-params"), Symbol.intern((String)null, "field"))})), RT.keyword((String)null, "line"), Integer.valueOf(321), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/cysavex/request_builder/request_builder.clj");
    const__74 = (Var)RT.var("com.cysavex.request-builder.request-builder", "get-filter-terms-query");
    // The terms variant extends that vector with size and search-string.
    const__77 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "cols"), Symbol.intern((String)null, "query-params"), Symbol.intern((String)null, "field"), Symbol.intern((String)null, "size"), Symbol.intern((String)null, "search-string"))})), RT.keyword((String)null, "line"), Integer.valueOf(326), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/cysavex/request_builder/request_builder.clj");
    const__78 = (Var)RT.var("com.cysavex.request-builder.request-builder", "get-query");
    // The :keys list here names nine entries, so it is built with RT.vector; it covers shows,
    // aggs, pivot, filters, search, limit, row, advancedMode and advancedFilterQuery.
    const__81 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "cols"), RT.map(RT.keyword((String)null, "keys"), RT.vector(new Object[]{Symbol.intern((String)null, "shows"), Symbol.intern((String)null, "aggs"), Symbol.intern((String)null, "pivot"), Symbol.intern((String)null, "filters"), Symbol.intern((String)null, "search"), Symbol.intern((String)null, "limit"), Symbol.intern((String)null, "row"), Symbol.intern((String)null, "advancedMode"), Symbol.intern((String)null, "advancedFilterQuery")})))})), RT.keyword((String)null, "line"), Integer.valueOf(343), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/cysavex/request_builder/request_builder.clj");
}
}
