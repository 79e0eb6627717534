/*
 * Exposes a Java class whose public methods each forward to a function held in a var of namespace
 * com.cysavex.request-builder.core, passing the instance first and casting the result to the
 * declared return type. Static field initializers intern one var per method, and the static block
 * at the end then loads the namespace, which can bind those vars. The query methods throw
 * UnsupportedOperationException when their var has no root, while toString, clone, hashCode and
 * equals fall back to the Object versions. The instance has no fields, so all behaviour lives in
 * the bound functions.
 */
package com.cysavex.request_builder;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * Java face of namespace com.cysavex.request-builder.core. Each method looks up a var with a
 * leading dash and calls it with this as the first argument. The lookup happens on every call, so
 * rebinding a var root changes behaviour without reloading this class.
 */
public class SearchRequestBuilderImpl {

    /**
     * Interned as soon as the class initializes, so the var exists even before the namespace
     * defines it; isBound then tells the two states apart.
     */
    private static final Var mainVar =
            Var.internPrivate("com.cysavex.request-builder.core", "-main");
    /**
     * Runs the -main function with each command-line string as a separate argument and no
     * instance; for an empty array RT.seq yields nil, so the function is called with no arguments,
     * and its return value is ignored.
     */
    public static void main(String[] args){
        // Reading the root only when bound avoids getting the unbound marker, so null here means
        // the function is not yet defined.
        IFn aFn = (IFn) (mainVar.isBound()?mainVar.get():null);
        if(aFn == null)
            throw new UnsupportedOperationException("com.cysavex.request-builder.core/-main not defined");
        aFn.applyTo(RT.seq(args));
    }

    private static final Var getFiltersQueryVar =
            Var.internPrivate("com.cysavex.request-builder.core", "-getFiltersQuery");
    /**
     * Passes this first, matching the arglists core__init records for -getFiltersQuery; a
     * non-string result fails the cast with ClassCastException, while a nil result comes back as
     * null.
     */
    public String getFiltersQuery(String columns, String queryParams){
        IFn aFn = (IFn) (getFiltersQueryVar.isBound()?getFiltersQueryVar.get():null);
        if(aFn == null)
            throw new UnsupportedOperationException("getFiltersQuery (com.cysavex.request-builder.core/-getFiltersQuery not defined?)");
        return (String)aFn.invoke(this, columns, queryParams);
    }

    private static final Var toStringVar =
            Var.internPrivate("com.cysavex.request-builder.core", "-toString");
    /**
     * Unlike the query methods, an unbound var is not an error here: the Object form, class name
     * plus hash, is returned instead.
     */
    public String toString(){
        IFn aFn = (IFn) (toStringVar.isBound()?toStringVar.get():null);
        if(aFn == null)
            return super.toString();
        return (String)aFn.invoke(this);
    }

    private static final Var getFilterCardinalityQueryVar =
            Var.internPrivate("com.cysavex.request-builder.core", "-getFilterCardinalityQuery");
    public String getFilterCardinalityQuery(String columns, String queryParams, String field){
        IFn aFn = (IFn) (getFilterCardinalityQueryVar.isBound()?getFilterCardinalityQueryVar.get():null);
        if(aFn == null)
            throw new UnsupportedOperationException("getFilterCardinalityQuery (com.cysavex.request-builder.core/-getFilterCardinalityQuery not defined?)");
        return (String)aFn.invoke(this, columns, queryParams, field);
    }

    private static final Var toESBoolQueryVar =
            Var.internPrivate("com.cysavex.request-builder.core", "-toESBoolQuery");
    /**
     * Calls the core var -toESBoolQuery; the to-es-bool-query var of the es-converter namespace is
     * a separate var and is not looked up here.
     */
    public String toESBoolQuery(String s, String cols, String filters){
        IFn aFn = (IFn) (toESBoolQueryVar.isBound()?toESBoolQueryVar.get():null);
        if(aFn == null)
            throw new UnsupportedOperationException("toESBoolQuery (com.cysavex.request-builder.core/-toESBoolQuery not defined?)");
        return (String)aFn.invoke(this, s, cols, filters);
    }

    private static final Var getFilterStatsQueryVar =
            Var.internPrivate("com.cysavex.request-builder.core", "-getFilterStatsQuery");
    public String getFilterStatsQuery(String columns, String filters, String field){
        IFn aFn = (IFn) (getFilterStatsQueryVar.isBound()?getFilterStatsQueryVar.get():null);
        if(aFn == null)
            throw new UnsupportedOperationException("getFilterStatsQuery (com.cysavex.request-builder.core/-getFilterStatsQuery not defined?)");
        return (String)aFn.invoke(this, columns, filters, field);
    }

    private static final Var getQueryVar =
            Var.internPrivate("com.cysavex.request-builder.core", "-getQuery");
    public String getQuery(String columns, String queryParams){
        IFn aFn = (IFn) (getQueryVar.isBound()?getQueryVar.get():null);
        if(aFn == null)
            throw new UnsupportedOperationException("getQuery (com.cysavex.request-builder.core/-getQuery not defined?)");
        return (String)aFn.invoke(this, columns, queryParams);
    }

    private static final Var toFiltersVar =
            Var.internPrivate("com.cysavex.request-builder.core", "-toFilters");
    public String toFilters(String s, String cols, String filters){
        IFn aFn = (IFn) (toFiltersVar.isBound()?toFiltersVar.get():null);
        if(aFn == null)
            throw new UnsupportedOperationException("toFilters (com.cysavex.request-builder.core/-toFilters not defined?)");
        return (String)aFn.invoke(this, s, cols, filters);
    }

    private static final Var getFilterTermsQueryVar =
            Var.internPrivate("com.cysavex.request-builder.core", "-getFilterTermsQuery");
    /**
     * size is passed boxed, so a null Integer reaches the function as nil rather than failing
     * here.
     */
    public String getFilterTermsQuery(String columns, String queryParams, String field, Integer size, String searchString){
        IFn aFn = (IFn) (getFilterTermsQueryVar.isBound()?getFilterTermsQueryVar.get():null);
        if(aFn == null)
            throw new UnsupportedOperationException("getFilterTermsQuery (com.cysavex.request-builder.core/-getFilterTermsQuery not defined?)");
        return (String)aFn.invoke(this, columns, queryParams, field, size, searchString);
    }

    private static final Var cloneVar =
            Var.internPrivate("com.cysavex.request-builder.core", "-clone");
    /**
     * The class does not implement Cloneable, so the fallback super.clone() throws
     * CloneNotSupportedException; the catch passes that, and anything the bound function throws,
     * up without declaring it.
     */
    public Object clone(){
        try {
            IFn aFn = (IFn) (cloneVar.isBound()?cloneVar.get():null);
            if(aFn == null)
                return super.clone();
            // Whatever the function returns is handed back as is, with no cast to this class.
            return aFn.invoke(this);
        } catch(Throwable e) {
            throw rethrow(e);
        }
    }

    private static final Var hashCodeVar =
            Var.internPrivate("com.cysavex.request-builder.core", "-hashCode");
    public int hashCode(){
        IFn aFn = (IFn) (hashCodeVar.isBound()?hashCodeVar.get():null);
        if(aFn == null)
            return super.hashCode();
        // The result must be a Number and is narrowed to int, so a Clojure long of 4294967297,
        // that is 2^32 + 1, becomes 1.
        return ((Number)aFn.invoke(this)).intValue();
    }

    private static final Var getAutoCompleteListVar =
            Var.internPrivate("com.cysavex.request-builder.core", "-getAutoCompleteList");
    /**
     * idx is boxed like size above; the core arglists for -getAutoCompleteList list this, s, idx,
     * cols and filters in that order.
     */
    public String getAutoCompleteList(String s, Integer idx, String cols, String filters){
        IFn aFn = (IFn) (getAutoCompleteListVar.isBound()?getAutoCompleteListVar.get():null);
        if(aFn == null)
            throw new UnsupportedOperationException("getAutoCompleteList (com.cysavex.request-builder.core/-getAutoCompleteList not defined?)");
        return (String)aFn.invoke(this, s, idx, cols, filters);
    }

    private static final Var fromFiltersVar =
            Var.internPrivate("com.cysavex.request-builder.core", "-fromFilters");
    public String fromFilters(String columns, String queryParams){
        IFn aFn = (IFn) (fromFiltersVar.isBound()?fromFiltersVar.get():null);
        if(aFn == null)
            throw new UnsupportedOperationException("fromFilters (com.cysavex.request-builder.core/-fromFilters not defined?)");
        return (String)aFn.invoke(this, columns, queryParams);
    }

    private static final Var equalsVar =
            Var.internPrivate("com.cysavex.request-builder.core", "-equals");
    public boolean equals(Object other){
        IFn aFn = (IFn) (equalsVar.isBound()?equalsVar.get():null);
        if(aFn == null)
            return super.equals(other);
        // A nil result cannot be unboxed and raises NullPointerException, and a truthy non-Boolean
        // value such as a keyword raises ClassCastException, so the function must return true or
        // false.
        return ((Boolean)aFn.invoke(this, other)).booleanValue();
    }

    // Loads the Clojure namespace only after all vars above have been interned.
    static{
        try {
            // The leading slash makes the resource path root-relative, resolved through this
            // class's loader; a failure here surfaces as ExceptionInInitializerError and leaves
            // the class unusable.
            Util.loadWithClass("/com/cysavex/request_builder/core", SearchRequestBuilderImpl.class);
        } catch(Exception e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(e), and nothing is
        // ever returned.
        throw (T) e;
    }
}
