/*
 * Declares an empty model class with no members or behavior.
 */
package com.obdario.model

class BasicInformation
