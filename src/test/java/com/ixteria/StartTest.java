package com.ixteria;

import static org.junit.Assert.*;

import android.app.Activity;
import org.junit.Test;

public class StartTest extends AppRun {
	@Test
	public void startsLoggedOutIntoIndex() throws Exception {
		main m = start(main.class);
		Activity a = next();
		assertTrue(String.valueOf(a), a instanceof index);
		assertEquals("f", main.sfdl);
		assertEquals(server.base(), read("Appurl.txt"));
	}

	@Test
	public void savedAccountLogsIn() throws Exception {
		login("xiaoming", "xm123456");
		start(main.class);
		assertTrue(next() instanceof index);
		assertEquals("s", main.sfdl);
	}
}
