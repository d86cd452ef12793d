/*
 * The short example: what a caller of this library does with the jobs that need no Android host.
 * It edits and reads back a preferences store on a fresh file under target/, maps a survey type's
 * wire value to the enum and back, and lists a generated sequence. Arguments (optional): the
 * survey type's value and the sequence's upper bound.
 */
package app.example

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.longPreferencesKey

import app.datastore.ops.JavaDataStorage
import app.surveys.SurveyValueMapper
import app.util.sequence.GeneratorSequence

import java.io.File

fun main(args: Array<String>) {
    val surveyTypeValue = args.getOrElse(0) { "widget" }
    val bound = args.getOrElse(1) { "100" }.toInt()

    val file = File("target/example/data.preferences_pb").also { it.delete() }
    val storage = JavaDataStorage(PreferenceDataStoreFactory.create { file })
    val visits = longPreferencesKey("visits")
    storage.edit { it[visits] = (it[visits] ?: 0L) + 1 }
    storage.edit { it[visits] = (it[visits] ?: 0L) + 1 }
    println("store: ${storage.readAll()}; visits = ${storage.readLong(visits, 0L)}")

    val surveyType = SurveyValueMapper(13).invoke(surveyTypeValue)
    println("survey type \"$surveyTypeValue\" -> $surveyType -> ${surveyType?.let { SurveyValueMapper(12).invoke(it) }}")

    val powers = GeneratorSequence({ 1 }, { if (it * 2 <= bound) it * 2 else null }).toList()
    println("powers of two up to $bound: $powers")
}
