/*
 * Initializes namespace com.cysavex.request-builder.auto-complete: the static block fills the
 * static fields, pushes bindings for the current namespace and class loader, runs load, and pops
 * the bindings. load switches to the namespace, runs its setup functions, then gives each of its
 * two vars metadata and a root value. column-type-operators receives a value computed once during
 * loading, while get-auto-complete-list receives a function taking s, idx, cols and filters with
 * no instance argument.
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
 * Sets up namespace com.cysavex.request-builder.auto-complete by interning its vars and then
 * binding column-type-operators and get-auto-complete-list.
 */
public class auto_complete__init {

    static{
        // Must run before load, which reads every static field set here.
        __init0();
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("com.cysavex.request_builder.auto_complete__init").getClassLoader());
        try{
            load();
        }
        finally
        {
            // Popping in finally restores the pushed namespace and loader bindings even when load
            // throws.
            Var.popThreadBindings();
        }
    }

    public static void load(){
        ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
        new auto_complete$loading__5569__auto____6995().invoke();
        // The transaction step is skipped only when the namespace symbol is clojure.core itself.
        if(!nsSymbol.equals(clojureCoreSymbol)){
            try {
                LockingTransaction.runInTransaction(new auto_complete$fn__6997());
            } catch(Exception e) {
                throw Util.sneakyThrow(e);
            }
        }
        columnTypeOperatorsVar.setMeta((IPersistentMap)columnTypeOperatorsMeta);
        // The function is invoked here, so the var holds its result, not the function.
        columnTypeOperatorsVar.bindRoot(new auto_complete$fn__6999().invoke());
        getAutoCompleteListVar.setMeta((IPersistentMap)getAutoCompleteListMeta);
        getAutoCompleteListVar.bindRoot(new auto_complete$get_auto_complete_list());
    }

    public static void __init0(){
        inNsVar = (Var)RT.var("clojure.core", "in-ns");
        nsSymbol = (AFn)(Symbol.intern((String)null, "com.cysavex.request-builder.auto-complete"));
        clojureCoreSymbol = (AFn)(Symbol.intern((String)null, "clojure.core"));
        columnTypeOperatorsVar = (Var)RT.var("com.cysavex.request-builder.auto-complete", "column-type-operators");
        columnTypeOperatorsMeta = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(10), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/cysavex/request_builder/auto_complete.clj");
        getAutoCompleteListVar = (Var)RT.var("com.cysavex.request-builder.auto-complete", "get-auto-complete-list");
        getAutoCompleteListMeta = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "s"), Symbol.intern((String)null, "idx"), Symbol.intern((String)null, "cols"), Symbol.intern((String)null, "filters")))), RT.keyword((String)null, "line"), Integer.valueOf(22), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "com/cysavex/request_builder/auto_complete.clj");
    }

    public static Var inNsVar;
    public static AFn nsSymbol;
    public static AFn clojureCoreSymbol;
    public static Var columnTypeOperatorsVar;
    public static AFn columnTypeOperatorsMeta;
    public static Var getAutoCompleteListVar;
    public static AFn getAutoCompleteListMeta;
}
