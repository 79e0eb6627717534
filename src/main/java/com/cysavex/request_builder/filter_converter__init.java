/*
 * Registers the functions of the Clojure namespace com.cysavex.request-builder.filter-converter
 * when this class is initialized. The static block first calls __init0 to fill the const__ fields
 * with interned vars, symbols and metadata maps. It then runs load with namespace and class-loader
 * bindings pushed for the current thread. load switches into the namespace and runs its loading
 * step and, unless the namespace is clojure.core, a transaction. It then gives each of fourteen
 * vars its metadata and a function object as root. __init0 has to finish before load, because load
 * reads every const__ field and a null one would throw NullPointerException.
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
 * Keeps its state only in public static fields, so one set per loaded class is shared by every
 * caller; __init0 writes them during class initialization.
 */
public class filter_converter__init
{

	/**
	 * The clojure.core/in-ns var; load calls its root function to make the namespace named by
	 * const__1 current.
	 */
	public static Var const__0;
	/**
	 * Unqualified symbol naming this namespace, passed to in-ns and compared with const__2 to
	 * decide whether the transaction runs.
	 */
	public static AFn const__1;
	public static AFn const__2;
	/**
	 * Each Var field from here on is paired with the AFn field after it, whose map load installs
	 * as that var's metadata just before binding the var's root.
	 */
	public static Var const__3;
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
	public static AFn const__56;
	public static Var const__57;
	public static AFn const__60;
	public static Var const__61;
	public static AFn const__64;

	/**
	 * Switches namespace first so that the loading step and the transaction run with this
	 * namespace current; the vars themselves were already interned by __init0, so the later
	 * setMeta and bindRoot calls only update existing vars.
	 */
	public static void load()
	{
//		(in-ns 'com.cysavex.request-builder.filter-converter)

		((IFn) const__0.getRawRoot()).invoke(const__1);
		{
			// Runs the namespace's loading step once, before the transaction and before any var
			// below gets its root value.
			new filter_converter$loading__5569__auto____7060().invoke();
			// everything but clojure.core itself runs the namespace transaction
			if(!const__1.equals(const__2))
			{
				try {
					// runInTransaction runs the function inside a software transactional memory
					// transaction, retrying it on conflict, and is declared to throw a checked
					// Exception.
					LockingTransaction.runInTransaction(
						new filter_converter$fn__7062());
				} catch(Exception e) {
					// sneakyThrow rethrows the caught exception as is, without wrapping, so load
					// needs no throws clause and callers see the original exception type.
					throw Util.sneakyThrow(e);
				}
			}
		}
		const__3.setMeta((IPersistentMap) const__12);
		// bindRoot sets the root value that every thread sees when it has no thread-local binding,
		// so calls through this var reach the new function object.
		const__3.bindRoot(
			new filter_converter$parenthesize());
		const__13.setMeta((IPersistentMap) const__16);
		const__13.bindRoot(
			new filter_converter$transform_selected());
		const__17.setMeta((IPersistentMap) const__20);
		const__17.bindRoot(
			new filter_converter$transform_boolean_selected());
		// from-list takes three parameters (sfilter sname wrap-quotes), while from-boolean-list
		// below takes only (sfilter sname); both are private.
		const__21.setMeta((IPersistentMap) const__24);
		const__21.bindRoot(
			new filter_converter$from_list());
		const__25.setMeta((IPersistentMap) const__28);
		const__25.bindRoot(
			new filter_converter$from_boolean_list());
		// from-range is the last of the six private vars; its metadata from const__32 lists
		// (sfilter sname transform-fn).
		const__29.setMeta((IPersistentMap) const__32);
		const__29.bindRoot(
			new filter_converter$from_range());
		// From from-filters on, none of the metadata maps carries :private, so these eight vars
		// are public and can be referred to from other namespaces.
		const__33.setMeta((IPersistentMap) const__36);
		const__33.bindRoot(
			new filter_converter$from_filters());
		const__37.setMeta((IPersistentMap) const__40);
		const__37.bindRoot(
			new filter_converter$update_range_filter());
		const__41.setMeta((IPersistentMap) const__44);
		const__41.bindRoot(
			new filter_converter$update_list_filter());
		const__45.setMeta((IPersistentMap) const__48);
		const__45.bindRoot(
			new filter_converter$create_filter_list());
		const__49.setMeta((IPersistentMap) const__52);
		const__49.bindRoot(
			new filter_converter$find_key());
		const__53.setMeta((IPersistentMap) const__56);
		const__53.bindRoot(
			new filter_converter$to_filter());
		const__57.setMeta((IPersistentMap) const__60);
		const__57.bindRoot(
			new filter_converter$try_create_ui_filter());
		const__61.setMeta((IPersistentMap) const__64);
		// to-filters is bound last, so on a first load its var has no root value until this line
		// runs and a call through it before then fails.
		const__61.bindRoot(
			new filter_converter$to_filters());
	}

	/**
	 * RT.var finds or creates both the namespace and the var, so every var exists before load
	 * touches it. RT.map builds each persistent map from an array of alternating keys and values.
	 */
	public static void __init0()
	{
		const__0 = (Var) RT.var("clojure.core", "in-ns");
		const__1 = (AFn) Symbol.intern(null, "com.cysavex.request-builder.filter-converter");
		const__2 = (AFn) Symbol.intern(null, "clojure.core");
		const__3 = (Var) RT.var("com.cysavex.request-builder.filter-converter", "parenthesize");
		const__12 = (AFn) RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"))})), RT.keyword(null, "line"), Integer.valueOf(8), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "com/cysavex/request_builder/filter_converter.clj"});
		const__13 = (Var) RT.var("com.cysavex.request-builder.filter-converter", "transform-selected");
		// The arglists list holds a single vector, so transform-selected has one arity of five
		// parameters: selected, and_or, sname, wrap-quotes and show.
		const__16 = (AFn) RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "selected"), Symbol.intern(null, "and_or"), Symbol.intern(null, "sname"), Symbol.intern(null, "wrap-quotes"), Symbol.intern(null, "show"))})), RT.keyword(null, "line"), Integer.valueOf(11), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "com/cysavex/request_builder/filter_converter.clj"});
		const__17 = (Var) RT.var("com.cysavex.request-builder.filter-converter", "transform-boolean-selected");
		const__20 = (AFn) RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "selected"), Symbol.intern(null, "sname"), Symbol.intern(null, "show"))})), RT.keyword(null, "line"), Integer.valueOf(30), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "com/cysavex/request_builder/filter_converter.clj"});
		const__21 = (Var) RT.var("com.cysavex.request-builder.filter-converter", "from-list");
		const__24 = (AFn) RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "sfilter"), Symbol.intern(null, "sname"), Symbol.intern(null, "wrap-quotes"))})), RT.keyword(null, "line"), Integer.valueOf(37), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "com/cysavex/request_builder/filter_converter.clj"});
		const__25 = (Var) RT.var("com.cysavex.request-builder.filter-converter", "from-boolean-list");
		const__28 = (AFn) RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "sfilter"), Symbol.intern(null, "sname"))})), RT.keyword(null, "line"), Integer.valueOf(48), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "com/cysavex/request_builder/filter_converter.clj"});
		const__29 = (Var) RT.var("com.cysavex.request-builder.filter-converter", "from-range");
		const__32 = (AFn) RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "sfilter"), Symbol.intern(null, "sname"), Symbol.intern(null, "transform-fn"))})), RT.keyword(null, "line"), Integer.valueOf(59), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "com/cysavex/request_builder/filter_converter.clj"});
		const__33 = (Var) RT.var("com.cysavex.request-builder.filter-converter", "from-filters");
		const__36 = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "cols"), Symbol.intern(null, "filters"))})), RT.keyword(null, "line"), Integer.valueOf(70), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "com/cysavex/request_builder/filter_converter.clj"});
		const__37 = (Var) RT.var("com.cysavex.request-builder.filter-converter", "update-range-filter");
		const__40 = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "filter"), Symbol.intern(null, "value1"), Symbol.intern(null, "value2"))})), RT.keyword(null, "line"), Integer.valueOf(88), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "com/cysavex/request_builder/filter_converter.clj"});
		const__41 = (Var) RT.var("com.cysavex.request-builder.filter-converter", "update-list-filter");
		const__44 = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "filter"), Symbol.intern(null, "list"))})), RT.keyword(null, "line"), Integer.valueOf(93), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "com/cysavex/request_builder/filter_converter.clj"});
		const__45 = (Var) RT.var("com.cysavex.request-builder.filter-converter", "create-filter-list");
		const__48 = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "old-list"), Symbol.intern(null, "values"))})), RT.keyword(null, "line"), Integer.valueOf(97), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "com/cysavex/request_builder/filter_converter.clj"});
		const__49 = (Var) RT.var("com.cysavex.request-builder.filter-converter", "find-key");
		const__52 = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "tree"))})), RT.keyword(null, "line"), Integer.valueOf(109), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "com/cysavex/request_builder/filter_converter.clj"});
		const__53 = (Var) RT.var("com.cysavex.request-builder.filter-converter", "to-filter");
		const__56 = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "form"), Symbol.intern(null, "filters"))})), RT.keyword(null, "line"), Integer.valueOf(118), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "com/cysavex/request_builder/filter_converter.clj"});
		const__57 = (Var) RT.var("com.cysavex.request-builder.filter-converter", "try-create-ui-filter");
		const__60 = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "stree"), Symbol.intern(null, "filters"))})), RT.keyword(null, "line"), Integer.valueOf(165), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "com/cysavex/request_builder/filter_converter.clj"});
		const__61 = (Var) RT.var("com.cysavex.request-builder.filter-converter", "to-filters");
		const__64 = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "s"), Symbol.intern(null, "cols"), Symbol.intern(null, "filters"))})), RT.keyword(null, "line"), Integer.valueOf(190), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "com/cysavex/request_builder/filter_converter.clj"});
	}

	/**
	 * Runs once when the JVM initializes the class, so the namespace loads the first time the
	 * class is used.
	 */
	static
	{
		__init0();
		// Pushes thread bindings for the current namespace and the class loader, taking the loader
		// from this same class so that class lookups during load use it.
		clojure.lang.Compiler.pushNSandLoader(RT.classForName("com.cysavex.request_builder.filter_converter__init").getClassLoader());
		try	{
			load();
		}
		finally {
			// Pops those bindings in finally, restoring the caller's namespace even when load
			// throws.
			Var.popThreadBindings();
		}
	}
}
