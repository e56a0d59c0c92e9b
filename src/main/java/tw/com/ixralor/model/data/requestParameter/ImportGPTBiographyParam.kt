/*
 * Immutable pair of record id and biography, with no defaults, so both must be supplied at
 * construction.
 */
package tw.com.ixralor.model.data.requestParameter

data class ImportGPTBiographyParam(val recordId: String, val biography: String)
