/*
 * Events the template view model can emit; it declares no subclasses.
 */
package com.allero.timenote.business.template.viewmodel

sealed class TemplateEvent {}
