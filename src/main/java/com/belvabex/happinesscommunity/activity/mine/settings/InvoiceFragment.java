/*
 * Collects an enterprise's invoice details in one of two modes chosen by the first argument. In
 * mode "0" only name and tax number matter; in mode "1" the value-added-tax block with address,
 * phone, bank and account is shown and required. Creating the view binds the widgets, sets the
 * block's visibility for the mode and requests the user's saved invoice data to prefill the form.
 * Pressing submit validates the fields in order, shaking the first bad one with a toast. It then
 * fills that mode's parameter map and posts it to the matching endpoint, finishing the host
 * activity on success.
 */
package com.belvabex.happinesscommunity.activity.mine.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvabex.happinesscommunity.BaseFragment;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.resp.InvoiceResp;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.EnterpriseService;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.widget.EditTextWithDel;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;

/**
 * 开具发票 页面
 */
public class InvoiceFragment extends BaseFragment{
    /**
     * Bundle keys under which newInstance stores the mode string and the user id for onCreate to
     * read back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @Bind(R.id.et_enterprise_name)
    EditTextWithDel etEnterpriseName;
    @Bind(R.id.et_enterprise_tax_number)
    EditTextWithDel etEnterpriseTaxNumber;
    @Bind(R.id.et_enterprise_register_address)
    EditTextWithDel etEnterpriseRegisterAddress;
    @Bind(R.id.et_enterprise_register_phone)
    EditTextWithDel etEnterpriseRegisterPhone;
    @Bind(R.id.et_enterprise_deposit_bank)
    EditTextWithDel etEnterpriseDepositBank;
    @Bind(R.id.et_enterprise_bank_account)
    EditTextWithDel etEnterpriseBankAccount;
    @Bind(R.id.ll_value_added_tax)
    LinearLayout llValueAddedTax;
    @Bind(R.id.submit)
    TextView submit;

    /**
     * Mode string: "0" for the plain form, "1" for the form with the value-added-tax fields; any
     * other value leaves visibility unchanged and submit sends nothing.
     */
    private String mParam1;
    /**
     * User id whose stored invoice data myInvoice loads.
     */
    private String userId;

    /**
     * Loaded in onCreateView and played on whichever field fails validation.
     */
    private Animation shake;
    /**
     * Request parameters kept as fields, so entries persist between presses; each valid submit
     * overwrites the same keys before sending.
     */
    Map<String, String> paramsCommon = new HashMap<>();
    Map<String, String> paramsSpecial = new HashMap<>();

    public InvoiceFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment InvoiceFragment.
     */
    public static InvoiceFragment newInstance(String param1, String userId) {
        // Arguments go into the Bundle so onCreate can read them back, including when the system
        // recreates the fragment.
        InvoiceFragment fragment = new InvoiceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both values stay null, which puts the form in neither mode.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            userId = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invoice, container, false);
        shake = AnimationUtils.loadAnimation(mActivity, R.anim.shake_left_right);
        // Binding happens before the visibility switch and myInvoice, since both use bound fields.
        ButterKnife.bind(this, view);

        if ("0".equals(mParam1)) {
            llValueAddedTax.setVisibility(View.GONE);
        } else if ("1".equals(mParam1)) {
            llValueAddedTax.setVisibility(View.VISIBLE);
        }
        // The prefill request is sent each time the view is created, so a recreated view is
        // refilled from the server.
        myInvoice();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references taken by ButterKnife.bind in onCreateView.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        submit();
    }

    private void submit() {
        try {
            // Values are trimmed before the checks below, so "  AB " counts as two characters.
            String name = StringUtils.newString(etEnterpriseName.getText().toString().trim());
            String taxNo = StringUtils.newString(etEnterpriseTaxNumber.getText().toString().trim());
            String address = StringUtils.newString(etEnterpriseRegisterAddress.getText().toString().trim());
            String phone = StringUtils.newString(etEnterpriseRegisterPhone.getText().toString().trim());
            String depositBank = StringUtils.newString(etEnterpriseDepositBank.getText().toString().trim());
            String bankAccount = StringUtils.newString(etEnterpriseBankAccount.getText().toString().trim());
            // The name needs at least two characters; each check returns at the first failure, so
            // only one field shakes per press.
            if (TextUtils.isEmpty(name) || name.length() < 2) {
                etEnterpriseName.startAnimation(shake);
                ToastUtil.show(mContext, R.string.enterprise_full_name);
                return;
            }

            // matches() tests the whole string, so the tax number must be exactly 18 ASCII letters
            // or digits; 17 characters, or one containing a space, fails.
            Pattern idTaxPattern = Pattern.compile("[A-Za-z0-9]{18}");
            Matcher idTaxMatcher = idTaxPattern.matcher(taxNo);
            if (!idTaxMatcher.matches()) {
                etEnterpriseTaxNumber.startAnimation(shake);
                ToastUtil.show(mContext, R.string.error_tip_enterprise_tax_number);
                return;
            }

            // Address, phone, bank and account are checked only in mode "1"; in mode "0" they may
            // be empty.
            if ("1".equals(mParam1)) {
                if (TextUtils.isEmpty(address) || address.length() < 4) {
                    etEnterpriseRegisterAddress.startAnimation(shake);
                    ToastUtil.show(mContext, R.string.tip_enterprise_register_address);
                    return;
                }

                // The phone must be 3–4 digits, a hyphen or em dash, then 7–8 digits:
                // "123-4567890" passes, while "1234567890" fails for lacking the separator.
                Pattern idNumPattern = Pattern.compile("\\d{3,4}(-|—)\\d{7,8}");
                Matcher idNumMatcher = idNumPattern.matcher(phone);
                if (!idNumMatcher.matches()) {
                    etEnterpriseRegisterPhone.startAnimation(shake);
                    ToastUtil.show(mContext, R.string.tip_enterprise_register_phone);
                    return;
                }

                if (TextUtils.isEmpty(depositBank) || depositBank.length() < 2) {
                    etEnterpriseDepositBank.startAnimation(shake);
                    ToastUtil.show(mContext, R.string.tip_enterprise_deposit_bank);
                    return;
                }

                // The bank account only needs at least 6 characters; its content is not otherwise
                // checked.
                if (TextUtils.isEmpty(bankAccount) || bankAccount.length() < 6) {
                    etEnterpriseBankAccount.startAnimation(shake);
                    ToastUtil.show(mContext, R.string.tip_enterprise_bank_account);
                    return;
                }
            }

            // Mode "0" sends name and tax number under the Normal keys; mode "1" sends all six
            // fields in paramsSpecial, and the two maps are kept apart.
            if ("0".equals(mParam1)) {
                paramsCommon.put("enterpriseNameNormal", name);
                paramsCommon.put("enterpriseNoNormal", taxNo);
                normalInvoice();
            } else if ("1".equals(mParam1)) {
                paramsSpecial.put("enterpriseAddress", address);
                paramsSpecial.put("enterpriseBank", depositBank);
                paramsSpecial.put("enterpriseBankAccount", bankAccount);
                paramsSpecial.put("enterpriseNameSpecial", name);
                paramsSpecial.put("enterpriseNo", taxNo);
                paramsSpecial.put("enterprisePhone", phone);
                specialInvoice();
            }
        } catch (Exception e) {
            // An exception while reading or validating is only printed, so the user sees no toast
            // and no request is sent.
            e.printStackTrace();
        }
    }

    private void normalInvoice() {
        // showLoading is paired with misLoading in both callbacks, so the indicator is dismissed
        // whatever the outcome.
        showLoading();
        enqueue(createCallService(EnterpriseService.class).normalInvoice(paramsCommon), new RetrofitCallbackListener<BaseEntity>() {
            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                misLoading();
                ToastUtil.show(mContext, "提交成功");
                // Finishing the host activity closes the form after a successful submit; on error
                // the user stays on the form with the entered values.
                mActivity.finish();
            }

            @Override
            public void onError(String msg) {
                misLoading();
            }
        });
    }

    /**
     * Same flow as normalInvoice, but posts paramsSpecial to the special-invoice endpoint.
     */
    private void specialInvoice() {
        showLoading();
        enqueue(createCallService(EnterpriseService.class).specialInvoice(paramsSpecial), new RetrofitCallbackListener<BaseEntity>() {
            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                misLoading();
                ToastUtil.show(mContext, "提交成功");
                mActivity.finish();
            }

            @Override
            public void onError(String msg) {
                misLoading();
            }
        });
    }

    /**
     * Fetches the user's stored invoice data to prefill the form; in mode "1" name and tax number
     * are first set from the normal fields, then overwritten by the special ones.
     */
    private void myInvoice() {
        showLoading();
        enqueue(createCallService(EnterpriseService.class).myInvoice(userId), new RetrofitCallbackListener<InvoiceResp>() {
            @Override
            public void onSuccess(Call<InvoiceResp> call, InvoiceResp result) {
                misLoading();
                try {
                    InvoiceResp.DataBean data = result.data;
                    // When data is null, every field keeps whatever it already held.
                    if (data != null) {
                        etEnterpriseName.setText(StringUtils.newString(data.enterpriseNameNormal));
                        etEnterpriseTaxNumber.setText(StringUtils.newString(data.enterpriseNoNormal));
                        if ("1".equals(mParam1)) {
                            etEnterpriseTaxNumber.setText(StringUtils.newString(data.enterpriseNo));
                            etEnterpriseRegisterAddress.setText(StringUtils.newString(data.enterpriseAddress));
                            etEnterpriseDepositBank.setText(StringUtils.newString(data.enterpriseBank));
                            etEnterpriseBankAccount.setText(StringUtils.newString(data.enterpriseBankAccount));
                            etEnterpriseName.setText(StringUtils.newString(data.enterpriseNameSpecial));
                            etEnterpriseRegisterPhone.setText(StringUtils.newString(data.enterprisePhone));
                        }
                        // Moves each cursor to the end of its text so typing continues after the
                        // prefilled value.
                        etEnterpriseName.setSelection(etEnterpriseName.getText().length());
                        etEnterpriseTaxNumber.setSelection(etEnterpriseTaxNumber.getText().length());
                        etEnterpriseRegisterAddress.setSelection(etEnterpriseRegisterAddress.getText().length());
                        etEnterpriseDepositBank.setSelection(etEnterpriseDepositBank.getText().length());
                        etEnterpriseBankAccount.setSelection(etEnterpriseBankAccount.getText().length());
                        etEnterpriseRegisterPhone.setSelection(etEnterpriseRegisterPhone.getText().length());
                    }
                } catch (Exception e) {
                    // Exceptions while filling, such as from a null result, are only printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                misLoading();
            }
        });
    }
}
