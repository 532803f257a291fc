/*
 * Holds a drawable resource id and a name for one author row.
 */
package com.allero.timenote.business.about.adapter

class Author(var icon: Int, var name: String) {


}
