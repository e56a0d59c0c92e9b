package tw.com.ixralor.view.resumeBear.resumeEducationHome

import cy.EducationItem

/** Told which education entry of the list was tapped. */
fun interface AdapterInterface {
    fun onItemClick(education: EducationItem)
}
