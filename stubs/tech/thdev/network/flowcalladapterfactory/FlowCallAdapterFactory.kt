// Stand-in for tech.thdev.network.flowcalladapterfactory.FlowCallAdapterFactory (the library is
// not on Maven Central): a Retrofit call adapter for service methods that return
// kotlinx.coroutines.flow.Flow<T>. Each collection runs the call once and emits the body; an
// HTTP error status throws retrofit2.HttpException.
package tech.thdev.network.flowcalladapterfactory

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.awaitResponse

class FlowCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) {
            return null
        }
        require(returnType is ParameterizedType) { "Flow return type must be parameterized as Flow<Foo>" }
        return BodyCallAdapter<Any>(getParameterUpperBound(0, returnType))
    }

    private class BodyCallAdapter<T : Any>(private val bodyType: Type) : CallAdapter<T, Flow<T>> {

        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<T>): Flow<T> = flow {
            // A Call runs only once, so every collection gets its own copy.
            val response = call.clone().awaitResponse()
            if (!response.isSuccessful) {
                throw HttpException(response)
            }
            emit(response.body() ?: throw KotlinNullPointerException("Response body of ${call.request().url} is null"))
        }
    }
}
