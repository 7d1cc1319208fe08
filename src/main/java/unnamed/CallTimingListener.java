/*
 * Reports the lifecycle of each OkHttp call to CallEventLogger. get() supplies a factory that
 * OkHttp asks for a fresh listener per call, and each callback passes the call's URL to one static
 * CallEventLogger method. callStart stores that URL in the listener's only field, so every later
 * callback relies on callStart having run first on the same instance. The connect-failure and
 * connection acquire/release callbacks only reach the base class. Every method wraps its work in
 * the same elapsed-millisecond measurement and prints only when the difference exceeds the fixed
 * constant.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

// The phases of a call are timed by CallEventLogger (the first commit's NetworkEventTracker): a PhaseTimer per URL
// (start, dns, connect as network, TLS as render, request headers as fetch, request body as save, response headers as
// parse, response body as cache, end / failure).
public class CallTimingListener extends EventListener {
   /**
    * Builds the factory an OkHttpClient uses as its eventListenerFactory; the factory itself holds
    * no state, so one factory can serve every call of a client.
    */
   public static EventListener.Factory get() {
      long startTime = System.currentTimeMillis();
      EventListener.Factory factory = new EventListener.Factory() {
         @Override
         public EventListener create(Call call) {
            long startTime = System.currentTimeMillis();
            // A new listener per call keeps requestUrl apart for concurrent calls; a single shared
            // instance would let calls overwrite each other's URL.
            CallTimingListener listener = new CallTimingListener();
            // Each method repeats this pattern: the difference of two currentTimeMillis readings
            // is compared with the constant, and the decoded suffix is printed only above it.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280218365L) {
               System.out.println(
                  elapsed
                     + StringDecoder.decode(
                        new byte[0], new byte[0]
                     )
               );
            }

            return listener;
         }
      };
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709280218365L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }

      return factory;
   }

   /**
    * Set once in callStart from the request URL and read by every later callback; it is null until
    * callStart runs, and two calls to the same URL pass identical strings to CallEventLogger.
    */
   private String requestUrl;

   /**
    * callEnd and callFailed end a call, one or the other, so lockTask and retryTask mark the URL's
    * two possible outcomes.
    */
   @Override
   public void callEnd(Call call) {
      long startTime = System.currentTimeMillis();
      super.callEnd(call);
      CallEventLogger.lockTask(this.requestUrl);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709280218365L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }
   }

   @Override
   public void callFailed(Call call, IOException ioe) {
      long startTime = System.currentTimeMillis();
      super.callFailed(call, ioe);
      CallEventLogger.retryTask(this.requestUrl);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709280218365L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }
   }

   @Override
   public void callStart(Call call) {
      long startTime = System.currentTimeMillis();
      super.callStart(call);
      // Stored before any CallEventLogger call so that the create/cancel pair and all later events
      // use the same string; toString keeps the query, so URLs that differ only in the query are
      // passed as different strings.
      this.requestUrl = call.request().url().toString();
      CallEventLogger.createTask(this.requestUrl);
      // Both calls get the URL in this fixed order, before any DNS or connect event for the call.
      CallEventLogger.cancelTask(this.requestUrl);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709280218365L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }
   }

   /**
    * connectEnd closes the interval that connectStart opened with startNetworkTask; this pair,
    * like the DNS and TLS pairs, fires only when a new connection is made, so a call on a pooled
    * connection skips it.
    */
   @Override
   public void connectEnd(
      Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol
   ) {
      long startTime = System.currentTimeMillis();
      super.connectEnd(call, inetSocketAddress, proxy, protocol);
      CallEventLogger.startTask(this.requestUrl);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709280218365L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }
   }

   /**
    * A failed attempt only reaches the base class; OkHttp may try another route and fire
    * connectStart again, so startNetworkTask can run more than once for one call.
    */
   @Override
   public void connectFailed(
      Call call,
      InetSocketAddress inetSocketAddress,
      Proxy proxy,
      Protocol protocol,
      IOException ioe
   ) {
      long startTime = System.currentTimeMillis();
      super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709280218365L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }
   }

   @Override
   public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
      long startTime = System.currentTimeMillis();
      super.connectStart(call, inetSocketAddress, proxy);
      CallEventLogger.startNetworkTask(this.requestUrl);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709280218365L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }
   }

   /**
    * Acquire and release only reach the base class, so connection-pool activity leaves no record
    * in CallEventLogger.
    */
   @Override
   public void connectionAcquired(Call call, Connection connection) {
      long startTime = System.currentTimeMillis();
      super.connectionAcquired(call, connection);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709280218365L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }
   }

   @Override
   public void connectionReleased(Call call, Connection connection) {
      long startTime = System.currentTimeMillis();
      super.connectionReleased(call, connection);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709280218365L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }
   }

   @Override
   public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
      long startTime = System.currentTimeMillis();
      super.dnsEnd(call, domainName, inetAddressList);
      CallEventLogger.flushTask(this.requestUrl);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709280218365L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }
   }

   /**
    * suspendTask and flushTask bracket the name lookup and are absent when the connection comes
    * from the pool.
    */
   @Override
   public void dnsStart(Call call, String domainName) {
      long startTime = System.currentTimeMillis();
      super.dnsStart(call, domainName);
      CallEventLogger.suspendTask(this.requestUrl);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709280218365L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }
   }

   @Override
   public void requestBodyEnd(Call call, long byteCount) {
      long startTime = System.currentTimeMillis();
      super.requestBodyEnd(call, byteCount);
      CallEventLogger.stopTask(this.requestUrl);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709280218365L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }
   }

   /**
    * Request-body events fire only for requests that carry a body, so for a GET neither resumeTask
    * nor stopTask runs.
    */
   @Override
   public void requestBodyStart(Call call) {
      long startTime = System.currentTimeMillis();
      super.requestBodyStart(call);
      CallEventLogger.resumeTask(this.requestUrl);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709280218365L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }
   }

   @Override
   public void requestHeadersEnd(Call call, Request request) {
      long startTime = System.currentTimeMillis();
      super.requestHeadersEnd(call, request);
      CallEventLogger.skipTask(this.requestUrl);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709280218365L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }
   }

   /**
    * pauseTask and skipTask bracket writing the request headers, which happens on every call,
    * including calls on a reused connection.
    */
   @Override
   public void requestHeadersStart(Call call) {
      long startTime = System.currentTimeMillis();
      super.requestHeadersStart(call);
      CallEventLogger.pauseTask(this.requestUrl);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709280218365L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }
   }

   @Override
   public void responseBodyEnd(Call call, long byteCount) {
      long startTime = System.currentTimeMillis();
      super.responseBodyEnd(call, byteCount);
      CallEventLogger.completeTask(this.requestUrl);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709280218365L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }
   }

   /**
    * abortTask marks the start of reading the response body and completeTask its end;
    * responseBodyEnd fires only once the body is fully read or closed, so an unconsumed body never
    * reaches completeTask.
    */
   @Override
   public void responseBodyStart(Call call) {
      long startTime = System.currentTimeMillis();
      super.responseBodyStart(call);
      CallEventLogger.abortTask(this.requestUrl);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709280218365L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }
   }

   @Override
   public void responseHeadersEnd(Call call, Response response) {
      long startTime = System.currentTimeMillis();
      super.responseHeadersEnd(call, response);
      CallEventLogger.expireTask(this.requestUrl);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709280218365L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }
   }

   /**
    * releaseTask and expireTask bracket reading the response status line and headers.
    */
   @Override
   public void responseHeadersStart(Call call) {
      long startTime = System.currentTimeMillis();
      super.responseHeadersStart(call);
      CallEventLogger.releaseTask(this.requestUrl);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709280218365L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }
   }

   @Override
   public void secureConnectEnd(Call call, Handshake handshake) {
      long startTime = System.currentTimeMillis();
      super.secureConnectEnd(call, handshake);
      CallEventLogger.disposeTask(this.requestUrl);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709280218365L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }
   }

   /**
    * fireTask and disposeTask bracket the TLS handshake, which only HTTPS connections perform, so
    * plain HTTP calls skip both.
    */
   @Override
   public void secureConnectStart(Call call) {
      long startTime = System.currentTimeMillis();
      super.secureConnectStart(call);
      CallEventLogger.fireTask(this.requestUrl);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709280218365L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }
   }
}
