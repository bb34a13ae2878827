/*
 * An empty class with no fields or methods beyond those inherited from Object.
 */
package com.valtara.com.bean;

public class BaseBean {


}
