/*
 * Asks documentRepository for a page's info by docId and ordre, both required non-null.
 */
package image

import com.torlerex.data.model.player.Page

suspend fun CustomMapView.fetchPageInfo(page: Page) =
    documentRepository.getPageInfo(page.docId!!, page.ordre!!)
