/*
 * Reflection helpers for copying beans. getAllSetMethod collects every public method whose name
 * starts with "set" and that takes exactly one argument, including inherited ones, and groups them
 * by name so overloads share one list. getProperty reads a property through a public no-argument
 * get method and falls back to an is method.
 */
package com.pelvalin.util;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeanHelper {

	/**
	 * 获取类的所有public set方法(包括继承的)，按方法名分组，重载的方法在同一个list中
	 * @param clazz
	 * @return
	 */
	public static Map<String, List<Method>> getAllSetMethod(Class clazz) {
		Map<String, List<Method>> methodMap = new HashMap<String, List<Method>>();
		for(Method method : clazz.getMethods()) {
			if(method.getName().startsWith("set") && method.getParameterTypes().length == 1) {
				// The list is created only on the first method with a given name, so any later
				// overloads are appended to that same list.
				if(!methodMap.containsKey(method.getName())) {
					methodMap.put(method.getName(), new ArrayList<Method>());
				}
				methodMap.get(method.getName()).add(method);
			}
		}
		return methodMap;
	}

	/**
	 * 通过get方法(boolean类型为is方法)获取属性值
	 * @param bean
	 * @param name
	 * @return
	 */
	public static Object getProperty(Object bean, String name) throws Exception {
		// Only the first character is upper-cased, so "active" looks up getActive and then
		// isActive; an empty name throws StringIndexOutOfBoundsException here.
		String suffix = name.substring(0, 1).toUpperCase() + name.substring(1);
		Method getter;
		try {
			getter = bean.getClass().getMethod("get" + suffix);
		} catch (NoSuchMethodException e) {
			// If the is method is also missing, its NoSuchMethodException propagates to the
			// caller.
			getter = bean.getClass().getMethod("is" + suffix);
		}
		return getter.invoke(bean);
	}
}
