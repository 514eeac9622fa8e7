/*
 * Tests ThriftConvert conversions between the UserModel bean and the User type: single objects in
 * both directions, lists, Page, maps and JSON output. Most inputs come from the shared alice
 * fixture. The list, map and JSON tests build their expected values with copy4Thrift itself, so
 * they rely on the single-object behaviour asserted in copy4Thrift.
 */
package com.pelvalin.dto;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import com.pelvalin.example.User;
import com.pelvalin.example.UserModel;
import com.pelvalin.util.Page;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;

import org.junit.Test;

public class ThriftConvertTest {

	private final UserModel alice = new UserModel(1, "alice", new Date(1704067200000L), true);

	/** setName 有重载，复制时应跳过 */
	public static class Overloaded extends UserModel {
		public void setName(Object name) {
		}
	}

	/** id 为 null 的 Integer，传给 thrift 的 setId(int) 会失败 */
	public static class NullId {
		public Integer getId() {
			return null;
		}

		public void setId(Integer id) {
		}
	}

	@Test
	public void copy4Thrift() {
		User user = ThriftConvert.copy4Thrift(alice, User.class);
		// The Date birthday becomes User's long millisecond value, and the whole User is compared
		// in one assertion.
		assertEquals(new User(1, "alice", 1704067200000L, true), user);

		UserModel back = ThriftConvert.copy4Thrift(user, UserModel.class);
		assertEquals(alice.getBirthday(), back.getBirthday());
		assertEquals("alice", back.getName());
		assertTrue(back.isActive());

		// A null birthday leaves the User field unset rather than storing 0.
		assertFalse(ThriftConvert.copy4Thrift(new UserModel(2, "bob", null, false), User.class).isSetBirthday());

		Overloaded overloaded = new Overloaded();
		overloaded.setId(3);
		overloaded.setName("carol");
		User partial = ThriftConvert.copy4Thrift(overloaded, User.class);
		assertEquals(3, partial.getId());
		// id is still copied although the setName overloads are skipped, so skipping applies to
		// each property name and not to the whole object.
		assertNull(partial.getName());

		assertNull(ThriftConvert.copy4Thrift(null, User.class));

		// The failure must surface as a RuntimeException and not leave id silently unset.
		assertThrows(RuntimeException.class, () -> ThriftConvert.copy4Thrift(new NullId(), User.class));
	}

	@Test
	public void copyList4Thrift() {
		List<User> users = ThriftConvert.copyList4Thrift(Arrays.asList(alice, null), User.class);
		// Null elements stay null at the same index, and a null list gives an empty list rather
		// than null.
		assertEquals(Arrays.asList(ThriftConvert.copy4Thrift(alice, User.class), null), users);
		assertEquals(Collections.emptyList(), ThriftConvert.copyList4Thrift(null, User.class));
	}

	@Test
	public void copyPage4Thrift() {
		// Three records with pageSize 2 on page 3: Page keeps 2 records and sets hasNextPage
		// because one more than pageSize was supplied; count is set separately and must carry over
		// to the copy.
		Page<UserModel> models = new Page<UserModel>(new ArrayList<UserModel>(Arrays.asList(alice, alice, alice)), 2, 3);
		models.setCount(7);
		Page<User> page = ThriftConvert.copyPage4Thrift(models, User.class);
		assertEquals(2, page.getRecordCount());
		assertEquals(2, page.getPageSize());
		assertEquals(3, page.getPageNo());
		assertEquals(7, page.getCount());
		assertTrue(page.hasNextPage());
		assertNull(ThriftConvert.copyPage4Thrift(null, User.class));
	}

	@Test
	public void copyMap() {
		Map<Integer, UserModel> models = new HashMap<Integer, UserModel>();
		models.put(7, alice);
		Map<Integer, User> users = ThriftConvert.copyMap(models, User.class);
		assertEquals(Collections.singletonMap(7, ThriftConvert.copy4Thrift(alice, User.class)), users);
		// An empty map yields null, unlike copyList4Thrift, which returns an empty list for null.
		assertNull(ThriftConvert.copyMap(new HashMap<Integer, UserModel>(), User.class));
	}

	@Test
	public void toJson() {
		User user = ThriftConvert.copy4Thrift(alice, User.class);
		// The one-argument toJson writes only the data fields in the order id, name, birthday,
		// active; a plain Gson also writes the internal __isset_bitfield field.
		assertEquals("{\"id\":1,\"name\":\"alice\",\"birthday\":1704067200000,\"active\":true}", ThriftConvert.toJson(user));
		assertTrue(ThriftConvert.toJson(user, new Gson()).contains("__isset_bitfield"));
	}

	@Test
	public void toJsonArray() {
		User user = ThriftConvert.copy4Thrift(alice, User.class);
		// The String element is dropped because it is not a thrift object, so only one entry
		// remains; null input gives an empty array.
		JSONArray array = ThriftConvert.toJsonArray(Arrays.asList(user, "not thrift"));
		assertEquals(1, array.size());
		assertEquals(ThriftConvert.toJson(user), array.getString(0));
		assertTrue(ThriftConvert.toJsonArray(null).isEmpty());
	}
}
