/*
 * Declares the server's endpoints for Retrofit: every method targets webServices.php and selects
 * the action with a fixed task query parameter in the path. The two form-encoded POST methods put
 * their values in the request body; the rest are GETs whose arguments become further query
 * parameters after task. Each returns a Call typed to a model class that the Gson converter fills
 * from the response body.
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

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterace {


    // Sign-up and login send the email and password in the request body, not in the URL.
    @FormUrlEncoded
    @POST("webServices.php?task=signUp")
    Call<RegisterMember> registerMemberInterface(@Field("firstName") String  firstName,@Field("lastName") String lastName,@Field("countryId") String countryId,@Field("phoneNumber") String phoneNumber,@Field("email") String email,@Field("password") String password
    );

    /**
     * FormUrlEncoded is required here because the method uses Field parameters, which Retrofit
     * rejects without it.
     */
    @FormUrlEncoded
    @POST("webServices.php?task=login")
    Call<Login> loginInterface(@Field("email") String email, @Field("password") String password
    );

    /**
     * Retrofit appends countryId after the fixed task, giving a URL like
     * webServices.php?task=userDuroodByCountry&countryId=5.
     */
    @GET("webServices.php?task=userDuroodByCountry")
    Call<UserDarood> userDuroodByCountryInterface(@Query("countryId") String countryId
    );

    /**
     * Although it changes data on the server, this is a GET, so userId, duroodId and counts all
     * appear in the URL.
     */
    @GET("webServices.php?task=updateDuroodCount")
    Call<UpdateDuroodCount> updateDuroodCountInterface(@Query("userId") String userId, @Query("duroodId") String duroodId,@Query("counts") String counts
    );

    @GET("webServices.php?task=forgotPassword")
    Call<ForgotPassword> forgotPassInterface(@Query("email") String email
    );

    /**
     * Takes no arguments; the task value alone selects the action.
     */
    @GET("webServices.php?task=getCountries")
    Call<GetCountry> getCountryInterface(
    );

    /**
     * Retrofit leaves a Query parameter out of the URL when its argument is null rather than
     * sending it empty.
     */
    @GET("webServices.php?task=updatePersonalInfo")
    Call<UpdatePersonal> updatePersonalInterface(@Query("userId") String userId,@Query("firstName") String  firstName,
                                                 @Query("lastName") String lastName,@Query("countryId") String countryId,
                                                 @Query("phoneNumber") String phoneNumber
    );

    @GET("webServices.php?task=userDuroodCount")
    Call<UserDuroodCount> userDuroodCountInterface(@Query("userId") String userId
    );

    @GET("webServices.php?task=socialLogin")
    Call<SocialLogin> socialLoginInterface(@Query("socialId") String socialId,@Query("email") String email,@Query("countryName") String countryName
    );
}
