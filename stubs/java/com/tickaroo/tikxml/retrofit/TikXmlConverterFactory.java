// Stand-in for tikxml's retrofit-converter, which the build's pom does not carry (LEAD: com.tickaroo.tikxml:retrofit-converter:0.8.13 would replace it): only the members the app calls.
package com.tickaroo.tikxml.retrofit;

import com.tickaroo.tikxml.TikXml;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** Reads response bodies of XML-mapped classes with TikXml. */
public final class TikXmlConverterFactory extends Converter.Factory {
    private final TikXml tikXml;

    private TikXmlConverterFactory(TikXml tikXml) {
        this.tikXml = tikXml;
    }

    public static TikXmlConverterFactory create(TikXml tikXml) {
        return new TikXmlConverterFactory(tikXml);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (!(type instanceof Class)) {
            return null;
        }
        final Class<?> clazz = (Class<?>) type;
        return (Converter<ResponseBody, Object>) body -> {
            try {
                return tikXml.read(body.source(), clazz);
            } catch (IOException e) {
                throw e;
            } finally {
                body.close();
            }
        };
    }
}
