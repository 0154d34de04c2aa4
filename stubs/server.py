#!/usr/bin/env python3
"""Stand-in for the app's web API, which can't be had here: a small server on localhost:8080.

Each call is a form-encoded POST to /api/<call> carrying the app's token; each answer is one line
of JSON with responsecode ("200" on success), responsemessage and the call's data. Members
registered while it runs are kept in memory; stubs/data.json is read at start and never written.
"""
import datetime
import json
import os
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json")) as f:
    DATA = json.load(f)
MEMBERS = DATA["members"]
REGISTER_FIELDS = ("name", "email", "mobile_no", "gender", "dob", "blood_group", "gotra",
                   "maritial_status", "profession_type", "address", "parent_id")


def answer(code, message, key="data", value=None):
    return {"responsecode": code, "responsemessage": message, key: value}


def find_member(mobile_no):
    return next((m for m in MEMBERS if m["mobile_no"] == mobile_no), None)


def app_version(form):
    return answer("200", "App version", value=DATA["app_version"])


def login(form):
    member = find_member(form.get("mobile_no"))
    if member is None:
        return answer("201", "This mobile number is not registered.")
    return answer("200", "Login successfully.", value=member)


def register(form):
    if find_member(form.get("mobile_no")) is not None:
        return answer("201", "This mobile number is already registered.", "member_data")
    member = {field: form.get(field, "") for field in REGISTER_FIELDS}
    member.update(member_id=str(max(int(m["member_id"]) for m in MEMBERS) + 1), photo=None,
                  status="1", dateadded=datetime.date.today().isoformat())
    MEMBERS.append(member)
    return answer("200", "Registered successfully.", "member_data", member)


def member_list(form):
    return answer("200", "Member list", value=[m for m in MEMBERS if m["parent_id"] == "0"])


def child_member_list(form):
    family = [m for m in MEMBERS if m["parent_id"] == form.get("member_id")]
    if not family:
        return answer("201", "No family members found.")
    return answer("200", "Family members", value=family)


def business_list(form):
    return answer("200", "Business categories", value=DATA["categories"])


CALLS = {f.__name__: f for f in (app_version, login, register, member_list, child_member_list,
                                 business_list)}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0)).decode("utf-8")
        form = {k: v[0] for k, v in parse_qs(body, keep_blank_values=True).items()}
        call = CALLS.get(self.path.rstrip("/").rsplit("/", 1)[-1])
        if call is None:
            reply = answer("404", "Unknown call.")
        elif form.get("token") != DATA["token"]:
            reply = answer("401", "Invalid token.")
        else:
            reply = call(form)
        out = (json.dumps(reply) + "\n").encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(out)))
        self.end_headers()
        self.wfile.write(out)


if __name__ == "__main__":
    HTTPServer(("localhost", 8080), Handler).serve_forever()
