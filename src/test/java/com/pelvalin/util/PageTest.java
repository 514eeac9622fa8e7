/*
 * Checks that Page trims its records and sets its navigation flags, and checks how pageCount is
 * derived from count.
 */
package com.pelvalin.util;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class PageTest {

	@Test
	public void page() {
		// Three records with pageSize 2 on page 1 are trimmed to the first two. hasNextPage is
		// true because an extra record was supplied, and page 1 has no previous page.
		Page<Integer> first = new Page<Integer>(new ArrayList<Integer>(Arrays.asList(1, 2, 3)), 2, 1);
		assertEquals(Arrays.asList(1, 2), first.getRecord());
		assertTrue(first.hasNextPage());
		assertFalse(first.hasPrevPage());
		assertFalse(first.isHasPrevPage());

		Page<Integer> second = new Page<Integer>(new ArrayList<Integer>(Arrays.asList(3)), 2, 2);
		assertFalse(second.hasNextPage());
		assertTrue(second.hasPrevPage());
		assertTrue(second.isHasPrevPage());

		second.setCount(25);
		// 25 records in pages of 2 give 13 pages, so a partial last page counts as a full page.
		assertEquals(13, second.getPageCount());
	}
}
