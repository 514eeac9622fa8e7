/*
 * Mutable caller-side bean that ThriftConvert copies to and from User, with a no-argument
 * constructor and an all-fields constructor. Each field has one getter and one single-argument
 * setter.
 */
package com.pelvalin.example;

import java.util.Date;

/**
 * 调用方自己的model，birthday 对应 thrift User 中的 i64
 */
public class UserModel {
	private int id;
	private String name;
	private Date birthday;
	private boolean active;

	public UserModel() {
	}

	public UserModel(int id, String name, Date birthday, boolean active) {
		this.id = id;
		this.name = name;
		this.birthday = birthday;
		this.active = active;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Date getBirthday() {
		return birthday;
	}

	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	/**
	 * The boolean getter uses the is prefix, which BeanHelper.getProperty falls back to when no
	 * get method exists.
	 */
	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	@Override
	public String toString() {
		// Birthday is printed as an Instant, or null when unset.
		return "UserModel(" + id + ", " + name + ", " + (birthday == null ? null : birthday.toInstant()) + ", " + active + ")";
	}
}
