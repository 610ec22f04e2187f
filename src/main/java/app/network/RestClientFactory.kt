package app.network

import android.content.Context
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory
import java.lang.reflect.Type

/**
 * Builds the catalogue's Retrofit. The base URL is https://torlerex.bnf.fr/ unless the app's
 * preferences hold another one under "base_url". Answers are read as plain text (String), as JSON
 * with Moshi (types marked @JsonClass, and lists), or else as XML with SimpleXML.
 */
class RestClientFactory(
    module: Any?,
    val httpClientProvider: Provider<OkHttpClient>,
    val settingsProvider: Provider<Moshi>,
    val contextProvider: Provider<Context>
) : Factory<Retrofit> {
    override fun get(): Retrofit {
        // Mode 0 is MODE_PRIVATE. The base URL is read once, when this Retrofit is built, so a
        // changed setting needs a new one.
        val preferences = contextProvider.get().getSharedPreferences("torlerex_file_flag", 0)
        val json = MoshiConverterFactory.create(settingsProvider.get())
        // Retrofit asks converters in the order they were added, so String answers reach scalars
        // before Moshi or XML. Retrofit throws if a stored base URL has a path that does not end
        // in "/", for example ".../api".
        return Retrofit.Builder()
            .baseUrl(preferences.getString("base_url", null) ?: "https://torlerex.bnf.fr/")
            .client(httpClientProvider.get())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(object : Converter.Factory() {
                override fun responseBodyConverter(
                    type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
                ): Converter<ResponseBody, *>? =
                    if (type !is Class<*> || type.isAnnotationPresent(JsonClass::class.java))
                        // Parameterized types such as List<RefineInfo> go to Moshi here as well;
                        // returning null hands every other class on to SimpleXML.
                        json.responseBodyConverter(type, annotations, retrofit)
                    else null
            })
            .addConverterFactory(SimpleXmlConverterFactory.create())
            .build()
    }
}
