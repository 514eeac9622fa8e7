/*
 * Shows ThriftConvert and Page end to end and prints each result. The alice and bob models are
 * copied to User and back, then copied as a list with a null entry, as a page and in a map, and
 * finally written to JSON. bob has no birthday, so his copy goes through the unset-field path.
 */
package com.pelvalin.example;

import com.pelvalin.dto.ThriftConvert;
import com.pelvalin.util.Page;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 示例：调用方如何使用 ThriftConvert 和 Page
 */
public class Example {

	public static void main(String[] args) {
		UserModel alice = new UserModel(1, "alice", new Date(1704067200000L), true);   //2024-01-01T00:00:00Z
		UserModel bob = new UserModel(2, "bob", null, false);

		User user = ThriftConvert.copy4Thrift(alice, User.class);
		System.out.println("copy4Thrift model -> thrift: " + user);
		System.out.println("copy4Thrift thrift -> model: " + ThriftConvert.copy4Thrift(user, UserModel.class));

		// The trailing null shows that copyList4Thrift keeps null elements in place.
		List<UserModel> models = new ArrayList<UserModel>(Arrays.asList(alice, bob, null));
		List<User> users = ThriftConvert.copyList4Thrift(models, User.class);
		System.out.println("copyList4Thrift: " + users);

		//取 pageSize + 1 条记录，Page 去掉多余的一条并设置 hasNextPage
		Page<UserModel> modelPage = new Page<UserModel>(models, 2, 1);
		// With three records and pageSize 2, page 1 keeps alice and bob and reports a next page
		// but no previous one. A count of 5 in pages of 2 gives a pageCount of 3.
		modelPage.setCount(5);
		Page<User> page = ThriftConvert.copyPage4Thrift(modelPage, User.class);
		System.out.println("copyPage4Thrift: record=" + page.getRecord() + " pageSize=" + page.getPageSize()
				+ " pageNo=" + page.getPageNo() + " count=" + page.getCount() + " hasNextPage=" + page.hasNextPage()
				+ " hasPrevPage=" + page.hasPrevPage() + " pageCount=" + page.getPageCount());

		Map<Integer, UserModel> map = new HashMap<Integer, UserModel>();
		map.put(7, alice);
		System.out.println("copyMap: " + ThriftConvert.copyMap(map, User.class));

		System.out.println("toJson: " + ThriftConvert.toJson(user));
		// "not thrift" is left out of the printed array.
		System.out.println("toJsonArray: " + ThriftConvert.toJsonArray(new ArrayList<Object>(Arrays.asList(user, "not thrift"))));
	}
}
