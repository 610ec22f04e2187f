package com.torlerex.data.model.player

import A5.l_2
import A5.q_2
import A5.v_2
import A5.y_2

import B5.b_2

import J5.z_2

import java.io.IOException

/**
 * JSON adapter for [PageInfo].
 */
public class PageInfoJsonAdapter(moshi: y_2) : l_2<PageInfo>() {
  /**
   * Key positions give the indices handled in the read loop: width is 0, height 1, levels 2.
   */
  private val options: q_2.a_2 = q_2.a_2.a("width", "height", "levels")

  private val intAdapter: l_2<Int> = moshi.a(Int::class.javaPrimitiveType!!, z_2.n,
      "width")

  @Throws(IOException::class)
  override fun a(reader: q_2): PageInfo {
    var width: Int? = null
    var height: Int? = null
    var levels: Int? = null
    reader.d()
    while (reader.t()) {
      when (reader.M(this.options)) {
        -1 -> {
          reader.O()
          reader.R()
        }
        // A key present with a null value is rejected here instead of being treated as absent.
        0 -> width = this.intAdapter.a(reader) ?: throw b_2.l("width", "width", reader)
        1 -> height = this.intAdapter.a(reader) ?: throw b_2.l("height", "height", reader)
        2 -> levels = this.intAdapter.a(reader) ?: throw b_2.l("levels", "levels", reader)
      }
    }
    reader.j()
    return PageInfo(
        width = width ?: throw b_2.g("width", "width", reader),
        height = height ?: throw b_2.g("height", "height", reader),
        levels = levels ?: throw b_2.g("levels", "levels", reader)
    )
  }

  @Throws(IOException::class)
  override fun c(writer: v_2, value: PageInfo?) {
    // Null is rejected; callers that need to write null must use the null-safe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.d()
    writer.z("width")
    this.intAdapter.c(writer, value.width)
    writer.z("height")
    this.intAdapter.c(writer, value.height)
    writer.z("levels")
    this.intAdapter.c(writer, value.levels)
    writer.m()
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("PageInfo").append(')')
  }
}
