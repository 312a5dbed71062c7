/*
 * Tests ContactDaoImpl against the app database with a new instance for every call, so each step
 * must read what an earlier instance wrote. The steps are two inserts, a listing of both, an
 * update of one column by aid, a lookup, a delete, and a final listing. update and delete return
 * the number of rows they change, 1 here.
 */
package com.example.copytencenlol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.content.Context;

import com.example.copytencenlol.dao.impl.ContactDaoImpl;
import com.example.copytencenlol.entity.XiuGai.SSHomeEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactDaoImplTest {

    @Test
    public void addListUpdateFindAndDeleteEachOnAFreshObject() {
        Context app = RuntimeEnvironment.getApplication();
        for (int aid : new int[]{1001, 2002}) {
            SSHomeEntity e = new SSHomeEntity();
            e.setAid(aid);
            e.setTitle("标题" + aid);
            e.setType(aid > 2000 ? "video" : "all");
            new ContactDaoImpl(app).addContactInfo(e);
        }
        assertEquals(2, new ContactDaoImpl(app).findAll().size());

        ContentValues values = new ContentValues();
        values.put("longTitle", "新长标题");
        // Only longTitle is given, so title and type must survive the update, as the lookup
        // checks.
        assertEquals(1, new ContactDaoImpl(app).update("SSHentity", values, "aid", "2002"));
        SSHomeEntity found = new ContactDaoImpl(app).fidbyId("SSHentity", "aid", "2002");
        assertEquals(2002, found.getAid());
        assertEquals("标题2002", found.getTitle());
        assertEquals("新长标题", found.getLongTitle());
        assertEquals("video", found.getType());

        assertEquals(1, new ContactDaoImpl(app).delete("SSHentity", "aid", "2002"));
        // After the delete, the lookup returns null rather than an empty entity.
        assertNull(new ContactDaoImpl(app).fidbyId("SSHentity", "aid", "2002"));
        // findAll rows hold columns by name; aid 1001 is the row that remains.
        assertEquals(1001, new ContactDaoImpl(app).findAll().get(0).get("aid"));
    }
}
