/*
 * The five stages a voice capture moves through in the recording sheet.
 */
package com.allero.timenote.business.main.caps

enum class CapsVoiceState {
  IDLE, RECORD, PAUSE, RESUME, SAVE
}
