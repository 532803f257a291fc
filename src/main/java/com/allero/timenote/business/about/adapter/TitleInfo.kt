/*
 * Section title row data; showLine sets the divider's visibility when bound.
 */
package com.allero.timenote.business.about.adapter

class TitleInfo(var name: String, var function: String, var showLine: Boolean) {


}
