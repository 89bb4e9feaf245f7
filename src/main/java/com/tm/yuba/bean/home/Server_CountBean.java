/*
 * Lists service forms, each with a name and a price string. Server_Style_Adapter copies this list
 * and turns each form into a chip label.
 */
package com.tm.yuba.bean.home;

import java.util.List;

/** A listing's service forms (SKILLCOUNT), each with its lowest price. */
public class Server_CountBean {
    private List<FormsBean> forms;

    public List<FormsBean> getForms() {
        return forms;
    }

    public static class FormsBean {
        private String form_name;
        private String price;

        public String getForm_name() {
            return form_name;
        }

        public String getPrice() {
            return price;
        }
    }
}
