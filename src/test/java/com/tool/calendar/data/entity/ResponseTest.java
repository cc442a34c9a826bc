/*
 * Parses Response objects with Gson from raw JSON and checks that isSuccess is true for code 200
 * but false for 201 and 0, and that a body with no data field has no data.
 */
package com.tool.calendar.data.entity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class ResponseTest {
    @Test
    public void onlyCode200IsSuccess() {
        Gson gson = new Gson();
        Response<?> ok = gson.fromJson("{\"code\":200,\"message\":\"ok\",\"data\":{\"tips\":[]}}", Response.class);
        assertTrue(ok.isSuccess());
        assertTrue(ok.hasData());
        Response<?> created = gson.fromJson("{\"code\":201}", Response.class);
        assertFalse(created.isSuccess());
        assertFalse(created.hasData());
        assertFalse(gson.fromJson("{\"code\":0}", Response.class).isSuccess());
    }
}
