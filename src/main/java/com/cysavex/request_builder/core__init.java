/*
 * Initializes namespace com.cysavex.request-builder.core, the home of the vars behind
 * SearchRequestBuilderImpl's methods. __init0 interns each var and builds a metadata map with its
 * arglists and source position; the static block then runs load inside thread bindings for the
 * current namespace and class loader. load enters the namespace, runs its setup functions, and
 * then gives each of nine vars its metadata and a function object as root. Every recorded arglists
 * starts with this, which matches the instance SearchRequestBuilderImpl passes first.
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
 * Loader for com.cysavex.request-builder.core; it binds the dash-prefixed vars that
 * SearchRequestBuilderImpl calls through.
 */
public class core__init {

    static{
        // Fills the static fields first; load dereferences them, so swapping these two calls would
        // fail with NullPointerException.
        __init0();
        // Pushes thread bindings for the current namespace and the class loader; the try starts
        // after the push so the finally pops exactly what was pushed.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("com.cysavex.request_builder.core__init").getClassLoader());
        try{
            load();
        }
        finally
        {
            Var.popThreadBindings();
        }
    }

    /**
     * Calls in-ns through the root of clojure.core/in-ns to make this namespace current; in-ns
     * sets *ns* with set!, which needs the thread binding pushed by the static block, so calling
     * load without such a binding fails.
     */
    public static void load(){
        ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
        new core$loading__5569__auto____36().invoke();
        // Checked exceptions from runInTransaction are rethrown unchecked by sneakyThrow, so load
        // declares none.
        if(!nsSymbol.equals(clojureCoreSymbol)){
            try {
                LockingTransaction.runInTransaction(new core$fn__7259());
            } catch(Exception e) {
                throw Util.sneakyThrow(e);
            }
        }
        // setMeta replaces the var's metadata with the map built in __init0, and bindRoot then
        // installs the function, after which isBound in SearchRequestBuilderImpl reports true.
        toESBoolQueryVar.setMeta((IPersistentMap)toESBoolQueryMeta);
        toESBoolQueryVar.bindRoot(new core$_toESBoolQuery());
        getAutoCompleteListVar.setMeta((IPersistentMap)getAutoCompleteListMeta);
        // This is the core var -getAutoCompleteList, whose arglists start with this; the
        // auto-complete namespace has its own get-auto-complete-list var without that parameter.
        getAutoCompleteListVar.bindRoot(new core$_getAutoCompleteList());
        fromFiltersVar.setMeta((IPersistentMap)fromFiltersMeta);
        fromFiltersVar.bindRoot(new core$_fromFilters());
        toFiltersVar.setMeta((IPersistentMap)toFiltersMeta);
        toFiltersVar.bindRoot(new core$_toFilters());
        getFilterTermsQueryVar.setMeta((IPersistentMap)getFilterTermsQueryMeta);
        getFilterTermsQueryVar.bindRoot(new core$_getFilterTermsQuery());
        getFilterStatsQueryVar.setMeta((IPersistentMap)getFilterStatsQueryMeta);
        getFilterStatsQueryVar.bindRoot(new core$_getFilterStatsQuery());
        getFilterCardinalityQueryVar.setMeta((IPersistentMap)getFilterCardinalityQueryMeta);
        getFilterCardinalityQueryVar.bindRoot(new core$_getFilterCardinalityQuery());
        getFiltersQueryVar.setMeta((IPersistentMap)getFiltersQueryMeta);
        getFiltersQueryVar.bindRoot(new core$_getFiltersQuery());
        getQueryVar.setMeta((IPersistentMap)getQueryMeta);
        // Of the vars SearchRequestBuilderImpl looks up, load binds these nine directly; -main,
        // -toString, -clone, -hashCode and -equals are not among them here.
        getQueryVar.bindRoot(new core$_getQuery());
    }

    /**
     * Only interns vars and builds values; RT.var finds or creates both the namespace and the var,
     * so this works before the namespace has been entered.
     */
    public static void __init0(){
        inNsVar = (Var)RT.var("clojure.core", "in-ns");
        nsSymbol = (AFn)(Symbol.intern((String)null, "com.cysavex.request-builder.core"));
        clojureCoreSymbol = (AFn)(Symbol.intern((String)null, "clojure.core"));
        toESBoolQueryVar = (Var)RT.var("com.cysavex.request-builder.core", "-toESBoolQuery");
        // The arglists entry is a list holding one vector, so each of these functions records a
        // single arity; here this, s, cols and filters.
        toESBoolQueryMeta = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "this"), Symbol.intern((String)null, "s"), Symbol.intern((String)null, "cols"), Symbol.intern((String)null, "filters")))), RT.keyword((String)null, "line"), Integer.valueOf(24), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/cysavex/request_builder/core.clj");
        getAutoCompleteListVar = (Var)RT.var("com.cysavex.request-builder.core", "-getAutoCompleteList");
        getAutoCompleteListMeta = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "this"), Symbol.intern((String)null, "s"), Symbol.intern((String)null, "idx"), Symbol.intern((String)null, "cols"), Symbol.intern((String)null, "filters")))), RT.keyword((String)null, "line"), Integer.valueOf(30), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/cysavex/request_builder/core.clj");
        fromFiltersVar = (Var)RT.var("com.cysavex.request-builder.core", "-fromFilters");
        fromFiltersMeta = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "this"), Symbol.intern((String)null, "cols"), Symbol.intern((String)null, "filters")))), RT.keyword((String)null, "line"), Integer.valueOf(36), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/cysavex/request_builder/core.clj");
        toFiltersVar = (Var)RT.var("com.cysavex.request-builder.core", "-toFilters");
        toFiltersMeta = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "this"), Symbol.intern((String)null, "s"), Symbol.intern((String)null, "cols"), Symbol.intern((String)null, "filters")))), RT.keyword((String)null, "line"), Integer.valueOf(41), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/cysavex/request_builder/core.clj");
        getFilterTermsQueryVar = (Var)RT.var("com.cysavex.request-builder.core", "-getFilterTermsQuery");
        // The only six-name arglists, matching the instance plus the five arguments
        // getFilterTermsQuery passes.
        getFilterTermsQueryMeta = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "this"), Symbol.intern((String)null, "cols"), Symbol.intern((String)null, "query-params"), Symbol.intern((String)null, "field"), Symbol.intern((String)null, "size"), Symbol.intern((String)null, "search-string")))), RT.keyword((String)null, "line"), Integer.valueOf(47), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/cysavex/request_builder/core.clj");
        getFilterStatsQueryVar = (Var)RT.var("com.cysavex.request-builder.core", "-getFilterStatsQuery");
        // The recorded names are cols, query-params and field, while the Java method calls its
        // second parameter filters; the values line up by position only.
        getFilterStatsQueryMeta = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "this"), Symbol.intern((String)null, "cols"), Symbol.intern((String)null, "query-params"), Symbol.intern((String)null, "field")))), RT.keyword((String)null, "line"), Integer.valueOf(53), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/cysavex/request_builder/core.clj");
        getFilterCardinalityQueryVar = (Var)RT.var("com.cysavex.request-builder.core", "-getFilterCardinalityQuery");
        getFilterCardinalityQueryMeta = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "this"), Symbol.intern((String)null, "cols"), Symbol.intern((String)null, "query-params"), Symbol.intern((String)null, "field")))), RT.keyword((String)null, "line"), Integer.valueOf(59), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/cysavex/request_builder/core.clj");
        getFiltersQueryVar = (Var)RT.var("com.cysavex.request-builder.core", "-getFiltersQuery");
        // -getFiltersQuery and -getQuery below record the same arglists, this, cols and
        // query-params.
        getFiltersQueryMeta = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "this"), Symbol.intern((String)null, "cols"), Symbol.intern((String)null, "query-params")))), RT.keyword((String)null, "line"), Integer.valueOf(65), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/cysavex/request_builder/core.clj");
        getQueryVar = (Var)RT.var("com.cysavex.request-builder.core", "-getQuery");
        getQueryMeta = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "this"), Symbol.intern((String)null, "cols"), Symbol.intern((String)null, "query-params")))), RT.keyword((String)null, "line"), Integer.valueOf(71), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/cysavex/request_builder/core.clj");
    }

    /**
     * Public static so load can read what __init0 stored; each is written once, during class
     * initialization.
     */
    public static Var inNsVar;
    public static AFn nsSymbol;
    public static AFn clojureCoreSymbol;
    public static Var toESBoolQueryVar;
    public static AFn toESBoolQueryMeta;
    public static Var getAutoCompleteListVar;
    public static AFn getAutoCompleteListMeta;
    public static Var fromFiltersVar;
    public static AFn fromFiltersMeta;
    public static Var toFiltersVar;
    public static AFn toFiltersMeta;
    public static Var getFilterTermsQueryVar;
    public static AFn getFilterTermsQueryMeta;
    public static Var getFilterStatsQueryVar;
    public static AFn getFilterStatsQueryMeta;
    public static Var getFilterCardinalityQueryVar;
    public static AFn getFilterCardinalityQueryMeta;
    public static Var getFiltersQueryVar;
    public static AFn getFiltersQueryMeta;
    public static Var getQueryVar;
    public static AFn getQueryMeta;
}
