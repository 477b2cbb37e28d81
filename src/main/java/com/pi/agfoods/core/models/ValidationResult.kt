/*
 * Holds a validity flag, an error identifier and the checked View.
 */
package com.pi.agfoods.core.models

import android.view.View

class ValidationResult(val valid: Boolean, val errorId: Int, val view: View)
