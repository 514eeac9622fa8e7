/*
 * Copies model objects into Thrift objects by matching setters found through BeanHelper, turning a
 * model Date into a Thrift long of epoch milliseconds and a long into a Date. The list, page and
 * map helpers call copy4Thrift once per element and keep the element order, or the keys for maps.
 * toJson serializes a TBase with Gson, leaving out fields whose names start with "_" or equal
 * "isNull", and toJsonArray gathers these strings into a json-lib JSONArray.
 */
package com.pelvalin.dto;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelvalin.util.BeanHelper;
import com.pelvalin.util.Page;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;

import org.apache.commons.collections.map.HashedMap;
import org.apache.thrift.TBase;

public class ThriftConvert {
	
	/**
	 * 传递参数将modle对象的值(包括自动处理modle中date类型，即model中date类型对象自动和thrift中long类型互转)复制给thrift对象(传递进去的
	 * thrift对象应为与model对应的）
	 * @param src
	 * @param dest
	 * @return
	 */
	public static <M> M copy4Thrift(Object src, Class<M> dest) {
		// A null source gives null rather than an empty Thrift object.
		if(src == null) return null;
		Map<String, List<Method>> srcMethodMap = BeanHelper.getAllSetMethod(src.getClass());   //获取model中的所有set方法
		Map<String, List<Method>> destMethodMap = BeanHelper.getAllSetMethod(dest);   //获取thrift中的所有set方法
		M result = null;
		try { 
			// The Thrift class needs an accessible no-argument constructor, otherwise the catch
			// below rethrows.
			result = dest.newInstance();
			if(srcMethodMap != null && srcMethodMap.size() > 0
					&&destMethodMap != null&&destMethodMap.size()>0) {
				Iterator<String> it = srcMethodMap.keySet().iterator();   //遍历model的set方法  所有参数一一传递
				while(it.hasNext()) {	
					String methodName = it.next();
					List<Method> srcMethod = srcMethodMap.get(methodName);		
					if(destMethodMap.containsKey(methodName)) {
						List<Method> destMethod = destMethodMap.get(methodName);   //只处理没有重载的set方法
					
						// Only setters with a single signature on both sides are copied; an
						// overloaded name prints a message and is skipped.
						if(srcMethod != null && srcMethod.size() <= 1
								&& destMethod != null && destMethod.size() <= 1) {
							// The setter name loses its three-letter prefix and is
							// lower-camel-cased, so "setCreateTime" becomes "createTime", the
							// property read from the source.
							String field = srcMethod.get(0).getName().substring(3);
							field = field.substring(0,1).toLowerCase()+field.substring(1);
							
							Object obj = BeanHelper.getProperty(src, field);
							// The check compares type names, so only the primitive long matches
							// here, not java.lang.Long.
							if(destMethod.get(0).getParameterTypes()[0].getName().equals("long")                         
									&&srcMethod.get(0).getParameterTypes()[0].getName().equals("java.util.Date")) {
								if(obj!=null){  //将model中的Date转化为thrift中的long
									destMethod.get(0).invoke(result, ((Date)obj).getTime());  //调用thrift的set方法
								}
							}else if(destMethod.get(0).getParameterTypes()[0].getName().equals("java.util.Date")
									&&srcMethod.get(0).getParameterTypes()[0].getName().equals("long")) {
								// The value is re-read from its string form, so a long 1500
								// becomes new Date(1500).
								if(obj!=null)  //将model中的long转化为Date
									destMethod.get(0).invoke(result, new Date(Long.valueOf(obj.toString())));
							}else {
								// Any failing setter jumps to the catch outside the loop, which
								// throws, so no partly filled object is returned.
								destMethod.get(0).invoke(result, BeanHelper.getProperty(src, field));     //直接调用set方法
							}							
						}else {
							System.out.println("匹配有误!");
						}
					}
				}
			}else {
				// With no setters on either side, an instance with no copied values is returned.
				return result;
			}
		} catch (Exception e) {
			// Instantiation and reflection failures come back unchecked, wrapped in a
			// RuntimeException.
			throw new RuntimeException(e);
		}
		return result;
	}
	
	public static <M> List<M> copyList4Thrift(List srcList, Class<M> destClazz){
		// A null or empty list gives a new empty list, while a null element becomes a null entry.
		if(srcList!=null&&srcList.size()>0) {
			List<M> destList = new ArrayList<M>();
			for(Object src :srcList) {
				M dest = copy4Thrift(src, destClazz);
				destList.add(dest);
			}
			return destList;
		}else {
			return new ArrayList<M>();
		}
	}
	
	public static <D> Page<D> copyPage4Thrift(Page modelPage, Class<D> dtoClazz) {
		// A missing page or record list yields null, not an empty page.
		if(modelPage==null||modelPage.getRecord()==null) {
			return null;
		}else {
			List<D> dtoList = copyList4Thrift(modelPage.getRecord(), dtoClazz);
			Page<D> dtoPage = new Page<D>(dtoList, modelPage.getPageSize(), modelPage.getPageNo());
			// The flag is copied because the constructor sets it only when the list is longer than
			// pageSize, and a model page's list is already trimmed.
			dtoPage.hasNextPage = modelPage.hasNextPage;
			dtoPage.setCount(modelPage.getCount());
			return dtoPage;
		}
	}
	/**
	 * 将thrift对象转换成Json字符串
	 * @param thrift
	 * @return String
	 */
	public static String toJson(TBase thrift) {
		return toJson(thrift,null);	
	}
	public static JSONArray toJsonArray(List thrifts) {
		return toJsonArray(thrifts,null);
	}
	
	public static String toJson(TBase thrift,Gson gson) {
		
		thrift.getClass().getFields();
		
		final List<String> emptyFields = new ArrayList<String>();
		try {
			thrift.getClass().newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		// A caller-supplied Gson is used as given, so this field-skipping rule does not apply to
		// it.
		if(gson == null)
		gson = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
			/**
			 * 此类可在转成json时候在某些字段处指定跳过
			 * @param field
			 * @return 
			 */
			@Override
			public boolean shouldSkipField(FieldAttributes field) {
				if(emptyFields.indexOf(field.getName())>-1) {	
					return true;
				}				
				// Thrift bookkeeping fields whose names start with an underscore, and any field
				// named isNull, are kept out of the JSON.
				if(field.getName().startsWith("_")||field.getName().equals("isNull"))
					return true;
				else 
					return false;
			}

			@Override
			public boolean shouldSkipClass(Class<?> clazz) {
				// No whole type is excluded, only the fields named above.
				return false;
			}
		}).create();
			
		return gson.toJson(thrift);
	}

	/**
	 * 	thrift对象转换成Json字符串封装为Json数组
	 * @param thrifts
	 * @param gson
	 * @return json
	 */
	@SuppressWarnings("unchecked")
	public static JSONArray toJsonArray(List thrifts,Gson gson) {
			// Null or empty input gives an empty array.
			if(thrifts != null&&thrifts.size()>0) {
				JSONArray array = new JSONArray();
				for(Object thrift:thrifts) {
					if(thrift instanceof TBase) {
						// json-lib parses each JSON string into a nested object. Elements that are
						// not TBase are left out.
						array.add(toJson((TBase)thrift,gson));
					}else {
						System.out.println("类型错误！仅支持Thrift类型转换");
					}
				}
				return array;
			}else {
				return new JSONArray();
			}

	}
	
	/**
	 * Unlike copyList4Thrift, a null or empty map returns null.
	 */
	public static <D> Map<Integer,D> copyMap(Map map,Class<D> clazz){
		if(map!=null&&!map.isEmpty()){
			Map<Integer,D> newMap = new HashedMap();
			@SuppressWarnings("unchecked")
			Iterator<Integer> keys = map.keySet().iterator();
			while(keys.hasNext()){
				// Keys are taken to be Integer and are unboxed, and each value is converted with
				// copy4Thrift.
				int key = keys.next();
				newMap.put(key, copy4Thrift(map.get(key),clazz));
			}
			return newMap;
		}else {
			return null;
		}
		
	}
	
}
