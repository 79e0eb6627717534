/*
 * Initializes namespace com.cysavex.request-builder.es-converter in the same sequence as the other
 * loaders: static fields first, then load between a push and a pop of namespace and loader
 * bindings. load enters the namespace, runs its setup functions and binds to-es-bool-query to a
 * function taking s, columns and filters, with no instance parameter.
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
 * Loader for com.cysavex.request-builder.es-converter. Its only var is to-es-bool-query, a
 * different var from -toESBoolQuery in the core namespace.
 */
public class es_converter__init {

    static{
        // Must precede load, which dereferences the fields set here.
        __init0();
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("com.cysavex.request_builder.es_converter__init").getClassLoader());
        try{
            load();
        }
        finally
        {
            Var.popThreadBindings();
        }
    }

    public static void load(){
        ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
        new es_converter$loading__5569__auto____5429().invoke();
        if(!nsSymbol.equals(clojureCoreSymbol)){
            try {
                LockingTransaction.runInTransaction(new es_converter$fn__6553());
            } catch(Exception e) {
                throw Util.sneakyThrow(e);
            }
        }
        // The metadata is set before the root, so once the function is bound its arglists are
        // already visible.
        toEsBoolQueryVar.setMeta((IPersistentMap)toEsBoolQueryMeta);
        toEsBoolQueryVar.bindRoot(new es_converter$to_es_bool_query());
    }

    public static void __init0(){
        inNsVar = (Var)RT.var("clojure.core", "in-ns");
        nsSymbol = (AFn)(Symbol.intern((String)null, "com.cysavex.request-builder.es-converter"));
        clojureCoreSymbol = (AFn)(Symbol.intern((String)null, "clojure.core"));
        // RT.var finds or creates the namespace and the var, so the var exists before in-ns runs
        // in load.
        toEsBoolQueryVar = (Var)RT.var("com.cysavex.request-builder.es-converter", "to-es-bool-query");
        toEsBoolQueryMeta = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "s"), Symbol.intern((String)null, "columns"), Symbol.intern((String)null, "filters")))), RT.keyword((String)null, "line"), Integer.valueOf(10), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/cysavex/request_builder/es_converter.clj");
    }

    public static Var inNsVar;
    public static AFn nsSymbol;
    public static AFn clojureCoreSymbol;
    public static Var toEsBoolQueryVar;
    public static AFn toEsBoolQueryMeta;
}
