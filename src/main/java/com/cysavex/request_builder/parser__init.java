/*
 * Registers the Clojure namespace com.cysavex.request-builder.parser when the class is
 * initialized. __init0 fills the const__ fields, then load runs under pushed namespace and loader
 * bindings. load switches into the namespace and runs its loading step and transaction. It then
 * binds five vars: parser to a value computed once, and parse, validate, coerce and
 * parse-with-validation to function objects.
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

public class parser__init
{

	public static Var const__0;
	public static AFn const__1;
	public static AFn const__2;
	public static Var const__3;
	public static AFn const__9;
	public static Var const__10;
	public static AFn const__14;
	public static Var const__15;
	public static AFn const__18;
	public static Var const__19;
	public static AFn const__22;
	public static Var const__23;
	public static AFn const__26;

	public static void load()
	{
//		(in-ns 'com.cysavex.request-builder.parser)

		((IFn) const__0.getRawRoot()).invoke(const__1);
		{
			// The loading step runs before the transaction and before any var below gets its root.
			new parser$loading__5569__auto____5431().invoke();

			// everything but clojure.core itself runs the namespace transaction
			if(!const__1.equals(const__2))
			{
				try {
					// An exception from the transaction is rethrown unchanged by sneakyThrow,
					// which stops load before any var below is bound.
					LockingTransaction.runInTransaction(
						new parser$fn__6457()
					);
				} catch(Exception e) {
					throw Util.sneakyThrow(e);
				}
			}
		}

		// the parser var is bound to the value the init fn returns, not to the fn itself
		const__3.setMeta((IPersistentMap) const__9);
		// The function is invoked here, during load, so an exception from it ends load and leaves
		// the four vars below unbound by this load. Its metadata const__9 has no arglists, since
		// the var holds a value rather than a function.
		const__3.bindRoot(
			new parser$fn__6459().invoke()
		);

		const__10.setMeta((IPersistentMap) const__14);
		const__10.bindRoot(
			new parser$parse()
		);

		const__15.setMeta((IPersistentMap) const__18);
		// validate and coerce both take the two parameters parsed and filters, as recorded in
		// const__18 and const__22.
		const__15.bindRoot(
			new parser$validate()
		);

		const__19.setMeta((IPersistentMap) const__22);
		const__19.bindRoot(
			new parser$coerce()
		);

		const__23.setMeta((IPersistentMap) const__26);
		// parse-with-validation takes (s filters); like the other four vars here, its metadata has
		// no :private key, so it is public.
		const__23.bindRoot(
			new parser$parse_with_validation()
		);
	}

	public static void __init0()
	{
		const__0 = (Var) RT.var("clojure.core", "in-ns");
		const__1 = (AFn) Symbol.intern(null, "com.cysavex.request-builder.parser");
		const__2 = (AFn) Symbol.intern(null, "clojure.core");
		const__3 = (Var) RT.var("com.cysavex.request-builder.parser", "parser");
		const__9 = (AFn) RT.map(new Object[]{RT.keyword(null, "line"), Integer.valueOf(12), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "com/cysavex/request_builder/parser.clj"});
		const__10 = (Var) RT.var("com.cysavex.request-builder.parser", "parse");
		const__14 = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "s"))})), RT.keyword(null, "line"), Integer.valueOf(16), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "com/cysavex/request_builder/parser.clj"});
		const__15 = (Var) RT.var("com.cysavex.request-builder.parser", "validate");
		const__18 = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "parsed"), Symbol.intern(null, "filters"))})), RT.keyword(null, "line"), Integer.valueOf(33), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "com/cysavex/request_builder/parser.clj"});
		const__19 = (Var) RT.var("com.cysavex.request-builder.parser", "coerce");
		const__22 = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "parsed"), Symbol.intern(null, "filters"))})), RT.keyword(null, "line"), Integer.valueOf(52), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "com/cysavex/request_builder/parser.clj"});
		const__23 = (Var) RT.var("com.cysavex.request-builder.parser", "parse-with-validation");
		const__26 = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "s"), Symbol.intern(null, "filters"))})), RT.keyword(null, "line"), Integer.valueOf(88), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "com/cysavex/request_builder/parser.clj"});
	}

	/**
	 * Same sequence as the filter converter's initializer: fill the fields, push the bindings,
	 * load, and pop in finally so the caller's namespace is restored even when load throws.
	 */
	static
	{
		__init0();
		clojure.lang.Compiler.pushNSandLoader(RT.classForName("com.cysavex.request_builder.parser__init").getClassLoader());
		try	{
			load();
		}
		finally {
			Var.popThreadBindings();
		}
	}
}
