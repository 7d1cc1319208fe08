/*
 * Mutable holder for one ad entry's strings (url, code, sign, description, name, app id, slot id,
 * source, message, token) plus an integer priority. Each getter returns its field unchanged, and
 * each setter stores its argument with no validation, so null is accepted and later returned as
 * is. The fields are private and reachable only through these accessors, and the class is
 * abstract, so it is used through subclasses that inherit this state. Nothing ties the fields
 * together, and no call order is required.
 */
package unnamed;

public abstract class AdInfo4 {
    private String url;
    private String code;
    private String sign;
    private String description;
    private String name;
    private int priority;
    private String appId;
    private String slotId;
    private String source;
    private String message;
    private String token;

    /**
     * Replaces any earlier token outright; there is no null or blank check, so passing null clears
     * it.
     */
    public void setToken(String token) {
        long st=System.currentTimeMillis();;

        this.token = token;

        long dt=System.currentTimeMillis() - st;if(dt>1709280217724L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
     }

    /**
     * Returns whatever setSource last stored, or null if it was never called.
     */
    public String getSource() {
        long st=System.currentTimeMillis();;

        String r = source;

        long dt=System.currentTimeMillis() - st;if(dt>1709280217724L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return r;
    }

    /**
     * Overwrites only the source; no other field changes with it.
     */
    public void setSource(String source) {
        long st=System.currentTimeMillis();;

        this.source = source;

        long dt=System.currentTimeMillis() - st;if(dt>1709280217724L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
     }

    /**
     * Stores the url string as given, without parsing or checking its form.
     */
    public void setUrl(String url) {
        long st=System.currentTimeMillis();;

        this.url = url;

        long dt=System.currentTimeMillis() - st;if(dt>1709280217724L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
     }

    /**
     * Null until setMessage has been called on this instance.
     */
    public String getMessage() {
        long st=System.currentTimeMillis();;

        String r = message;

        long dt=System.currentTimeMillis() - st;if(dt>1709280217724L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return r;
    }

    public String getName() {
        long st=System.currentTimeMillis();;

        String r = name;

        long dt=System.currentTimeMillis() - st;if(dt>1709280217724L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return r;
    }

    /**
     * Accepts any int, including 0 and negatives, with no clamping.
     */
    public void setPriority(int priority) {
        long st=System.currentTimeMillis();;

        this.priority = priority;

        long dt=System.currentTimeMillis() - st;if(dt>1709280217724L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
     }

    /**
     * Null until setCode has run.
     */
    public String getCode() {
        long st=System.currentTimeMillis();;

        String r = code;

        long dt=System.currentTimeMillis() - st;if(dt>1709280217724L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return r;
    }

    /**
     * Returns the url exactly as stored, with no normalisation.
     */
    public String getUrl() {
        long st=System.currentTimeMillis();;

        String r = url;

        long dt=System.currentTimeMillis() - st;if(dt>1709280217724L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return r;
    }

    public void setCode(String code) {
        long st=System.currentTimeMillis();;

        this.code = code;

        long dt=System.currentTimeMillis() - st;if(dt>1709280217724L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
     }

    /**
     * Returns 0 if setPriority was never called, the default for an int field.
     */
    public int getPriority() {
        long st=System.currentTimeMillis();;

        int r = priority;

        long dt=System.currentTimeMillis() - st;if(dt>1709280217724L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return r;
    }

    public void setMessage(String message) {
        long st=System.currentTimeMillis();;

        this.message = message;

        long dt=System.currentTimeMillis() - st;if(dt>1709280217724L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
     }

    /**
     * Stored separately from the slot id, so each must be set on its own.
     */
    public void setAppId(String appId) {
        long st=System.currentTimeMillis();;

        this.appId = appId;

        long dt=System.currentTimeMillis() - st;if(dt>1709280217724L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
     }

    public void setSlotId(String slotId) {
        long st=System.currentTimeMillis();;

        this.slotId = slotId;

        long dt=System.currentTimeMillis() - st;if(dt>1709280217725L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
     }

    /**
     * Null until setSlotId has run.
     */
    public String getSlotId() {
        long st=System.currentTimeMillis();;

        String r = slotId;

        long dt=System.currentTimeMillis() - st;if(dt>1709280217724L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return r;
    }

    /**
     * Overwrites the name; earlier values are not kept.
     */
    public void setName(String name) {
        long st=System.currentTimeMillis();;

        this.name = name;

        long dt=System.currentTimeMillis() - st;if(dt>1709280217724L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
     }

    /**
     * Returns the last token set, or null if none was set.
     */
    public String getToken() {
        long st=System.currentTimeMillis();;

        String r = token;

        long dt=System.currentTimeMillis() - st;if(dt>1709280217724L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return r;
    }

    /**
     * Null if setDescription was never called.
     */
    public String getDescription() {
        long st=System.currentTimeMillis();;

        String r = description;

        long dt=System.currentTimeMillis() - st;if(dt>1709280217725L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return r;
    }

    public String getAppId() {
        long st=System.currentTimeMillis();;

        String r = appId;

        long dt=System.currentTimeMillis() - st;if(dt>1709280217724L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return r;
    }

    /**
     * Stored as given; it is not checked against any other field here.
     */
    public void setSign(String sign) {
        long st=System.currentTimeMillis();;

        this.sign = sign;

        long dt=System.currentTimeMillis() - st;if(dt>1709280217724L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
     }

    public String getSign() {
        long st=System.currentTimeMillis();;

        String r = sign;

        long dt=System.currentTimeMillis() - st;if(dt>1709280217724L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return r;
    }

    /**
     * Empty strings are stored like any other value.
     */
    public void setDescription(String description) {
        long st=System.currentTimeMillis();;

        this.description = description;

        long dt=System.currentTimeMillis() - st;if(dt>1709280217725L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
     }
}
