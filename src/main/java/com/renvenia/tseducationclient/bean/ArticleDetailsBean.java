/*
 * Declares an empty class with no fields or methods.
 */
package com.renvenia.tseducationclient.bean;

public class ArticleDetailsBean {

}
