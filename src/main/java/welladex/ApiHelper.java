/*
 * Wraps a Retrofit service for the server's webServices.php endpoints behind a shared instance.
 * The constructor builds Retrofit from createAdapter, which sets the base URL, an OkHttp client
 * with 60-second read and connect timeouts, and a Gson converter, and then creates the ApiInterace
 * proxy once. Each public method forwards its arguments unchanged to the matching interface method
 * and returns the Call without running it, so the caller chooses execute or enqueue and handles
 * the response.
 */
package welladex;

import Model.ForgotPassword;
import Model.GetCountry;
import Model.Login;
import Model.RegisterMember;
import Model.SocialLogin;
import Model.UpdateDuroodCount;
import Model.UpdatePersonal;
import Model.UserDarood;
import Model.UserDuroodCount;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiHelper {

    // The system property durood.baseUrl points the app at another server, such as the stand-in.
    private static final String BASE_URL = System.getProperty("durood.baseUrl", "https://api.example/duroodapp/");
    private static OkHttpClient httpClient = new OkHttpClient();
    /**
     * Created eagerly when the class is first used, so the HTTP client is built before getInstance
     * returns.
     */
    private static ApiHelper instance = new ApiHelper();
    private ApiInterace retrofitService;


    /**
     * Public, so callers can also create further instances, each with its own OkHttp client.
     */
    public ApiHelper() {
        Retrofit retrofit = createAdapter()
                .build();
        // The proxy turns each annotated ApiInterace method into an HTTP request against BASE_URL.
        retrofitService = retrofit.create(ApiInterace.class);
    }

    private Retrofit.Builder createAdapter() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Request bodies carry passwords, so nothing is logged
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // A stalled server can hold a call for up to 60 seconds while connecting and again for
        // each read.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();

        // Retrofit requires a base URL with a path to end in a slash, so a value given by the
        // system property must also end in one for webServices.php to resolve under it.
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create());
    }

    /**
     * Arguments go in the same order as the interface's fields; swapping firstname and lastName
     * here would swap them on the server.
     */
    public Call<RegisterMember> registerMemberCall(String firstname ,String lastName,String countryId ,String phoneNumber ,String email,String password) {
        return retrofitService.registerMemberInterface(firstname,lastName,countryId,phoneNumber,email,password);
    }

    public Call<Login> loginCall(String email ,String password) {
        return retrofitService.loginInterface(email,password);
    }
    public Call<ForgotPassword> forgotPasswordCall(String email) {
        return retrofitService.forgotPassInterface(email);
    }
    public Call<GetCountry> getCountryCall() {
        return retrofitService.getCountryInterface();
    }

    public Call<UserDarood> userDuroodByCountryCall(String countryId) {
        return retrofitService.userDuroodByCountryInterface(countryId);
    }
    /**
     * counts travels as a string query value, so a numeric count must be converted by the caller.
     */
    public Call<UpdateDuroodCount> updateDuroodCountCall(String userId , String duroodId,String counts) {
        return retrofitService.updateDuroodCountInterface(userId,duroodId,counts);
    }
    public Call<UserDuroodCount> userDuroodCountCall(String userId) {
        return retrofitService.userDuroodCountInterface(userId);
    }

    public Call<UpdatePersonal> updatePersonalCall(String userId ,String firstname,String lastName,String countryId,String phoneNumber) {
        return retrofitService.updatePersonalInterface(userId,firstname,lastName,countryId,phoneNumber);
    }

    public Call<SocialLogin> socialLoginCall(String socialId ,String email,String countryName) {
        return retrofitService.socialLoginInterface(socialId,email,countryName);
    }


    /**
     * Returns the shared instance; calls made through it reuse one client and one service proxy.
     */
    public static ApiHelper getInstance() {
        return instance;
    }
}
