/*
 * Nested model of a subject containing books, each containing articles, with a select flag on the
 * subject for selection state. Subject, bookname and the two lists have no setters, so they are
 * filled by reflection-based mapping or through the list references the getters return. Only
 * Article exposes setters for all its fields.
 */
package com.renvenia.tseducationclient.bean;

import java.util.ArrayList;
import java.util.List;

public class ArticleListBean {
    private String subject;
    private boolean select;
    /**
     * The list starts empty, so an instance created through this constructor returns an empty list
     * rather than null before it is filled.
     */
    private List<Book> bookList = new ArrayList<>();

    public String getSubject() {
        return subject;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<Book> getBookList() {
        return bookList;
    }

    public static class Book {
        private String bookname;
        /**
         * Same empty-list default as bookList, so iterating a freshly built Book needs no null
         * check.
         */
        private List<Article> articleList = new ArrayList<>();

        public String getBookname() {
            return bookname;
        }

        public List<Article> getArticleList() {
            return articleList;
        }

        public static class Article {
            /**
             * Field names such as FN, AR, ID and art_name are kept exactly as written; a
             * name-based JSON mapper matches keys with these exact spellings.
             */
            private String FN;
            private String AR;
            private String ID;
            private String art_name;
            private String remark;

            public String getFN() {
                return FN;
            }

            public void setFN(String FN) {
                this.FN = FN;
            }

            public String getAR() {
                return AR;
            }

            public void setAR(String AR) {
                this.AR = AR;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getArt_name() {
                return art_name;
            }

            public void setArt_name(String art_name) {
                this.art_name = art_name;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
