package login.ui

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

@OptIn(ExperimentalMaterial3Api::class)
class DateSelectionAction(
    private val datePickerState: DatePickerState,
    private val birthDate: MutableState<LocalDate?>,
    private val pickerShown: MutableState<Boolean>
) : () -> Unit {
    /**
     * If no date is selected, birthDate stays unchanged but the picker still closes. Millis
     * convert in UTC, e.g. 0 gives 1970-01-01.
     */
    override fun invoke() {
        datePickerState.selectedDateMillis?.let {
            birthDate.value =
                Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate()
        }
        pickerShown.value = false
    }
}
