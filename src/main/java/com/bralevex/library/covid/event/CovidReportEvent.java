/*
 * Empty class with no fields or methods; only its type can carry meaning.
 */
package com.bralevex.library.covid.event;

public final class CovidReportEvent {
}
