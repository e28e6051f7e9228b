/*
 * Read-only list of schools, each an id and a name; nothing here assigns the fields, so they hold
 * deserialized values or null.
 */
package com.symevik.shutiao.model;

import java.util.List;

public class SchoolList {

    private List<School> list;

    public List<School> getList() {
        return list;
    }

    public static class School {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
