/*
 * Actions the template view model accepts; one carries a new title and content.
 */
package com.allero.timenote.business.template.viewmodel

sealed class TemplateAction {
     data class UpdateTitleAndContent(var title: String, var content: String):TemplateAction()
}
